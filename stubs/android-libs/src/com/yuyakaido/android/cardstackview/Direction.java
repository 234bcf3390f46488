/* Stand-in (stubs/) for the card-stack library, which no registry here serves: the way a card leaves. */
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right
}
