/*
 * Holds twenty fixed composable content blocks for the NIN modification screen as singletons:
 * titles, a back icon, field labels, two date placeholders and a button body. Each field wraps a
 * same-package block through composableLambdaInstance, keyed by an integer distinct from every
 * other field's, with tracking set to false. No field reads another, so the screen can take any of
 * them in any order and pass the same instance on every call.
 */
package com.torrevia.datalink.ui.screens.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Initializers run once, on first access of the object, so each wrapped block is captured at that
 * moment.
 */
object ComposableSingletonsNinModificationScreenKt {
    /**
     * Arguments are the group key, the tracking flag and the content; the Composer and Int
     * parameters form the plain-function calling shape of a composable lambda.
     */
    internal val title: Function2<Composer, Int, Any?> = composableLambdaInstance(-245149840, false, ninModificationTitle)
    internal val backIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(1990450225, false, ninModificationBackIcon)
    internal val ninLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(301808233, false, ninModificationNinLabel)
    internal val firstNameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-753553679, false, ninModificationFirstNameLabel)
    internal val surnameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(708393562, false, ninModificationSurnameLabel)
    internal val middleNameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(1052956921, false, ninModificationMiddleNameLabel)
    internal val fullNameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-1471284248, false, ninModificationFullNameLabel)
    internal val gsmNumberLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-1186950482, false, ninModificationGsmNumberLabel)
    internal val oldDobLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-43942669, false, ninModificationOldDobLabel)
    /**
     * Field names don't repeat the screen name prefix: title wraps ninModificationTitle and backIcon
     * wraps ninModificationBackIcon. The third argument alone decides which content each field holds.
     */
    internal val oldDobPlaceholder: Function2<Composer, Int, Any?> = composableLambdaInstance(-310992460, false, ninModificationOldDobPlaceholder)
    /**
     * Only the old and new date-of-birth inputs get both a label and a placeholder block.
     */
    internal val newDobLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-786204516, false, ninModificationNewDobLabel)
    internal val newDobPlaceholder: Function2<Composer, Int, Any?> = composableLambdaInstance(276984093, false, ninModificationNewDobPlaceholder)
    internal val motherSurnameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-23185833, false, ninModificationMotherSurnameLabel)
    internal val motherFirstNameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(1438761408, false, ninModificationMotherFirstNameLabel)
    internal val motherMiddleNameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(1783324767, false, ninModificationMotherMiddleNameLabel)
    internal val fatherSurnameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(2127888126, false, ninModificationFatherSurnameLabel)
    internal val fatherFirstNameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-1822515811, false, ninModificationFatherFirstNameLabel)
    internal val fatherMiddleNameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-1477952452, false, ninModificationFatherMiddleNameLabel)
    /**
     * Unlike the others this block takes a leading Any? argument, which fits a content slot with a
     * receiver, such as a button's row scope.
     */
    internal val okButtonContent: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-473446134, false, ninModificationOkButtonContent)
    /**
     * Kept apart from title, so the success heading and the top bar title can differ.
     */
    internal val successTitle: Function2<Composer, Int, Any?> = composableLambdaInstance(-1374526090, false, ninModificationSuccessTitle)
}
