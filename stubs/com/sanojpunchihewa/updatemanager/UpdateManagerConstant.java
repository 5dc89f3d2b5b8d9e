// Stand-in for the in-app update library (com.sanojpunchihewa.updatemanager), not served here.
package com.sanojpunchihewa.updatemanager;

public class UpdateManagerConstant {
    public static final int FLEXIBLE = 0;
}
