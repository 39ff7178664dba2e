/*
 * Stand-in for the LG U+ in-app purchase SDK's item use information (store billing service);
 * only named as a parameter type by the LG Payment activity.
 */
package com.feelingk.lguiab.vo;

public class UseItemInfo {
}
