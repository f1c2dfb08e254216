package com.syvitix.Android;

/**
 * 布局管理(App只保存它)
 */
public class UILayoutManage {
}
