package com.telmelin.utils;

public class ConstraintHelper {
}
