/*
 * Plain holder for one decoded city grid and its cell set.
 */
package app.citygrid;

import java.util.Set;

public final class CityGrid {

	public String cityCode;
	public int level;
	public int gridX;
	public int gridY;
	public Set cells;

}
