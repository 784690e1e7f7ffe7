/*
 * Stand-in for Sun's Jimi library: the exception that Jimi.putImage throws when it can't write.
 */
package com.sun.jimi.core;

public class JimiException extends Exception {

	public JimiException(String message) {
		super(message);
	}
}
