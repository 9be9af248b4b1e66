/*
 * Each binding variable name gets a fixed int id, given out in name order, with _all at 0.
 * Bindings' setVariable switches on these numbers: in the bindings here, 1 (adapter) goes to
 * setAdapter, 5 (click) goes to setClickListener, and any other id returns false. The ids are
 * shared by every layout, so a name has the same id in each binding.
 */
package com.telmelin;

/**
 * Ids of the binding variables, as the data binding compiler generates them: a name's id is its
 * index in DataBinderMapper.InnerBrLookup.variableNames.
 */
public class BR {
    /**
     * 0 stands for every property at once: ActivityBindingGymBinding marks its search bar dirty
     * when a change arrives with field id 0.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int cityAdapter = 2;
    public static final int classAdapter = 3;
    public static final int classType = 4;
    public static final int click = 5;
    public static final int coachType = 6;
    public static final int commentAdapter = 7;
    public static final int courseAdapter = 8;
    public static final int firstAdapter = 9;
    public static final int firstItemVisible = 10;
    public static final int gymAdapter = 11;
    public static final int has1V1 = 12;
    public static final int has1V2 = 13;
    public static final int headUrl = 14;
    public static final int isGone = 15;
    public static final int maxValue = 16;
    public static final int minValue = 17;
    public static final int money = 18;
    public static final int navigationItem = 19;
    public static final int nickName = 20;
    public static final int password = 21;
    public static final int payRuleVisible = 22;
    public static final int phoneNumber = 23;
    public static final int photoAdapter = 24;
    public static final int progress = 25;
    public static final int projectType = 26;
    public static final int ptAdapter = 27;
    public static final int secondAdapter = 28;
    public static final int secondItemVisible = 29;
    public static final int selectAdapter = 30;
    public static final int text = 31;
    public static final int thirdAdapter = 32;
    public static final int title = 33;
    public static final int transformation = 34;
    public static final int type = 35;
    public static final int url = 36;
    public static final int verifyCode = 37;
}
