package com.velneto.register;

import com.cydanix.R;

/**
 * Resource ids of the gender choice on the register page and of the chat-guide greeting. The
 * first choice is the male one, so firstLabel and maleLabel name the same string.
 */
public final class SexType {
    public static final int firstLabel = R.string.male;
    public static final int secondLabel = R.string.female;
    public static final int maleLabel = R.string.male;
    public static final int maleGreeting = R.string.register_chat_guide_male_greeting;
    public static final int femaleGreeting = R.string.register_chat_guide_female_greeting;

    private SexType() {
    }
}
