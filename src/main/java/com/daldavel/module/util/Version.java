/*
 * Holds a module version as three ints and formats it as dotted text. The fields are private and
 * set only by the constructor.
 */
package com.daldavel.module.util;

/**
 * A module version as three numbers; toString joins them with dots, e.g. 1, 2, 9 gives "1.2.9".
 */
public class Version {

	private int major;
	private int minor;
	private int build;

	public Version(int major, int minor, int build) {
		this.major = major;
		this.minor = minor;
		this.build = build;
	}

	@Override
	public String toString() {
		return major + "." + minor + "." + build;
	}
}
