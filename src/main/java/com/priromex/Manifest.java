/*
 * Defines the permission name string constant for use in manifest entries.
 */
package com.priromex;

/**
 * 自动生成适合在 manifests 中使用的数据类型
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.fulicaitom1piao2.permission.JPUSH_MESSAGE";
    }
}
