/*
 * Holds flags and counters for local filtering and combines them into two checks in which disabled
 * overrides everything; isSupportedMode accepts only product ids 2 and 7.
 */
package app.location.filter;

import app.deviceinfo.DeviceInfo;

/**
 * 本地优化
 */
public final class FilterConfig {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public int level;
    public boolean disabled;
    public boolean g;
    public boolean flagH;
    public int countI;
    public int countJ;

    /**
     * 允许运行
     */
    public static boolean isSupportedMode() {
        return DeviceInfo.productId == 2 || DeviceInfo.productId == 7;
    }

    /**
     * 准备好进行过滤的条件
     */
    public final boolean isReadyForFilter(){
        // Needs both flagD and flagH, whereas isEnabledNow needs only flagA.
        return this.flagD && !this.disabled && this.flagH;
    }

    /**
     * 启用本地过滤器的逻辑判断
     *
     * @return 过滤器是否已启用
     */
    public final boolean isEnabledNow(){
        return this.flagA && !this.disabled;
    }
}
