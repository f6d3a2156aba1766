package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK 2.x base of what a map shows over itself.
 */
public class Overlay {
}
