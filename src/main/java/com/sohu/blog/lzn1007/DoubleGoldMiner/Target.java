/*
 * Declares an empty public class with no fields or methods.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

public class Target {
}
