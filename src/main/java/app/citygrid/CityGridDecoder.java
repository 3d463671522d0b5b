/*
 * Loads a city grid from a four-line text file and publishes it through the static
 * CityGridCache.cityGrid field. writeFence parses a positive level, a city code, an "x,y" pair and
 * a Base64 block of packed cells. It swaps in a new CityGrid only when every check passes, so a
 * rejected or unparsable file leaves the cached grid as it was. Parse and decode errors are caught
 * and logged rather than thrown.
 */
package app.citygrid;

import cache.CityGridCache;

import service.CellRequestCallback;

import android.util.Base64;

import iod.registry.StringUtils;

import location.collection.CollectConfig;

import location.fence.FenceTask;

import maps.loader.MapsSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public final class CityGridDecoder extends FenceTask {

	@Override
	public String getKey() {
		// The key is CollectConfig.collectUrl, then the platform file separator, then "v1"; for
		// example, "u" gives "u/v1" on Android.
		StringBuilder builder = new StringBuilder();
		builder.append(CollectConfig.collectUrl);
		builder.append(File.separator);
		builder.append("v1");
		return builder.toString();
	}

	@Override
	public boolean usesSubdirectory() {
		return true;
	}

	@Override
	public void writeFence(File file) {
		if (file != null && file.exists()) {
			try {
				ArrayList<String> lines = StringUtils.readLines(file);
				// With fewer than four lines the method returns silently, and any lines past the
				// fourth are ignored.
				if (lines.size() < 4) {
					return;
				}
				int minPts = Integer.parseInt(lines.get(0));
				String cityCode = lines.get(1);
				String xyStr = lines.get(2);
				String grid = lines.get(3);
				if (minPts <= 0 || StringUtils.isEmpty(cityCode)
						|| StringUtils.isEmpty(xyStr) || StringUtils.isEmpty(grid)) {
					return;
				}

				String[] parts = xyStr.split(",");
				if (parts.length != 2) {
					return;
				}
				int x = Integer.parseInt(parts[0]);
				int y = Integer.parseInt(parts[1]);
				// Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which
				// the catch below logs.
				byte[] decompressed = Base64.decode(grid.getBytes(), 0);
				// every cell is stored as four big-endian bytes
				HashSet cells = new HashSet(decompressed.length / 4);
				// Bytes left over past a multiple of four are dropped, so 10 bytes yield two
				// cells, and repeated values collapse into one set entry.
				for (int i = 0; i < decompressed.length / 4; i++) {
					cells.add((decompressed[4 * i] & 0xFF) << 24
							| (decompressed[4 * i + 1] & 0xFF) << 16
							| (decompressed[4 * i + 2] & 0xFF) << 8
							| decompressed[4 * i + 3] & 0xFF);
				}

				if (cells.size() == 0) {
					return;
				}
				CityGrid cityGird = new CityGrid();
				cityGird.cityCode = cityCode;
				cityGird.level = minPts;
				cityGird.gridX = x;
				cityGird.gridY = y;
				cityGird.cells = cells;

				// The grid is assigned only after the object is fully filled, and it replaces any
				// earlier grid.
				CityGridCache.cityGrid = cityGird;
			} catch (Exception e) {
				MapsSupport.logErrorException("CityGridDataDecode", e);
			}
		}

	}

	public CityGridDecoder(String fence, int type, CellRequestCallback callBack) {
		super(fence, type, callBack);
	}
}
