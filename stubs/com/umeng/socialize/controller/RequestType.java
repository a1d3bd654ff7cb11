/*
 * Stand-in for the Umeng share SDK (not served anywhere).
 */
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
