/*
 * Application class that adds nothing of its own to FzApplication.
 */
package com.dorratia.h5;

import com.quarivik.api.FzApplication;

public class App extends FzApplication {

}
