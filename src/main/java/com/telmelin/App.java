package com.telmelin;

import com.dalbenix.base.library.base.BaseApplication;

/**
 * The program's Application: BaseApplication's own start (crash handler, preferences).
 */
public class App extends BaseApplication {
}
