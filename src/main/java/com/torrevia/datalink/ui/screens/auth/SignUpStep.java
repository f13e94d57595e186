/*
 * Three sign-up steps in declaration order FORM, PIN, OTP, so ordinals run 0 to 2. getEntries
 * returns one list built once from values().
 */
package com.torrevia.datalink.ui.screens.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Sign-up flow sub-step.
 */
public enum SignUpStep {
   FORM,
   PIN,
   OTP;

   private static final EnumEntries<SignUpStep> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<SignUpStep> getEntries() {
      return ENTRIES;
   }
}
