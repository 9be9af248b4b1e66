/*
 * Empty public class that declares no members and no behavior.
 */
package com.telmelin.utils;

public class ClientSelector {}
