package com.torrevia.datalink.ui.screens.auth;

import navigation.ComposeNavHost;

/**
 * Sign-up flow sub-step.
 */
public enum SignUpStep {
   /**
    * Declaration order sets ordinal(); reordering changes the order of values() and getEntries().
    */
   FORM,
   PIN,
   OTP;

   private static final enums.EnumEntries $ENTRIES = ComposeNavHost.enumEntries(values());

   public static enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
