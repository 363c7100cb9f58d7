/*
 * Declares an empty class with no fields or methods.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

public class ConnectManage {
	
}
