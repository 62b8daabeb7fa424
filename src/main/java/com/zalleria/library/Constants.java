package com.zalleria.library;

import com.zalleria.library.util.SystemInfo;

import commonlibrary.application.BaseApplication;

/**
 * Global application constants of default values.
 * 
 */
public interface Constants {
	/**
	 * Default values.
	 * 
	 */
	public static class Defaults {
		public static String emptyText = "";
	}

	/**
	 * Evaluated once, when the interface is first loaded, so BaseApplication.getContext() must
	 * already return a context by then; the version code is appended as text after "400".
	 */
	public final static String servicePhone = "400" + SystemInfo.getVersionCode(BaseApplication.getContext());


}
