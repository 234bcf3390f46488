/* Stand-in (stubs/) for the card-stack library: where the cards under the top one show (None: they don't). */
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
