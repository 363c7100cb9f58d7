package com.sohu.blog.lzn1007.DoubleGoldMiner;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
