package com.jalletia.community;

/** A global count of the list rows the resource and skin lists report. */
public class ItemCounter {
    private static int count;

    public static void increment() {
        count++;
    }
}
