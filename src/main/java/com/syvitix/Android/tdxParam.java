/*
 * Ordered parameter bag for native messages. Each slot number maps to a type code and a string
 * value, kept in two TreeMaps that setTdxParam always writes together. Setting a slot again
 * overwrites both entries.
 */
package com.syvitix.Android;

import java.util.TreeMap;

/**
 * 消息参数：按序号存放，每项带类型(0 整数, 1 浮点, 3 字符串)和文本值
 */
public class tdxParam {
	private TreeMap<Integer, Integer> mTypeMap = new TreeMap<Integer, Integer>();	// 序号 -> 类型
	private TreeMap<Integer, String> mValueMap = new TreeMap<Integer, String>();	// 序号 -> 值

	public void setTdxParam(int nNo, int nType, String szValue) {
		mTypeMap.put(nNo, nType);
		mValueMap.put(nNo, szValue);
	}

	// 参数个数：最大序号加一
	public int getParamNum() {
		// Counts up to the highest slot rather than counting entries, e.g. slots 0 and 3 give 4;
		// unset slots read back type -1 and a null value.
		return mTypeMap.isEmpty() ? 0 : mTypeMap.lastKey() + 1;
	}

	public int getParamTypeByNo(int nNo) {
		Integer nType = mTypeMap.get(nNo);
		// -1 marks a slot that was never set.
		return nType == null ? -1 : nType;
	}

	public String getParamByNo(int nNo) {
		return mValueMap.get(nNo);
	}
}
