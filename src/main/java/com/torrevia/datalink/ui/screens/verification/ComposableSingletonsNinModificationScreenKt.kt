package com.torrevia.datalink.ui.screens.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each screen lambda is built once and shared, so every composition reuses the same instance. The
 * first argument is the key that identifies the group to the Compose runtime, and each key in this
 * object is distinct.
 */
object ComposableSingletonsNinModificationScreenKt {
    /**
     * false marks the lambda as untracked, since it captures no changing values.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(-245149840, false, NinModificationScreenLambda1)
    internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(1990450225, false, NinModificationScreenLambda12)
    internal val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(301808233, false, NinModificationScreenLambda14)
    internal val lambda_4: Function2<Composer, Int, Any?> = composableLambdaInstance(-753553679, false, NinModificationScreenLambda15)
    internal val lambda_5: Function2<Composer, Int, Any?> = composableLambdaInstance(708393562, false, NinModificationScreenLambda16)
    internal val lambda_6: Function2<Composer, Int, Any?> = composableLambdaInstance(1052956921, false, NinModificationScreenLambda17)
    internal val lambda_7: Function2<Composer, Int, Any?> = composableLambdaInstance(-1471284248, false, NinModificationScreenLambda18)
    internal val lambda_8: Function2<Composer, Int, Any?> = composableLambdaInstance(-1186950482, false, NinModificationScreenLambda19)
    internal val lambda_9: Function2<Composer, Int, Any?> = composableLambdaInstance(-43942669, false, NinModificationScreenLambda20)
    /**
     * Field numbers don't follow the wrapped lambda numbers: lambda_2 wraps Lambda12 and lambda_10
     * wraps Lambda2. The third argument alone decides which content each field holds.
     */
    internal val lambda_10: Function2<Composer, Int, Any?> = composableLambdaInstance(-310992460, false, NinModificationScreenLambda2)
    internal val lambda_11: Function2<Composer, Int, Any?> = composableLambdaInstance(-786204516, false, NinModificationScreenLambda3)
    internal val lambda_12: Function2<Composer, Int, Any?> = composableLambdaInstance(276984093, false, NinModificationScreenLambda4)
    internal val lambda_13: Function2<Composer, Int, Any?> = composableLambdaInstance(-23185833, false, NinModificationScreenLambda5)
    internal val lambda_14: Function2<Composer, Int, Any?> = composableLambdaInstance(1438761408, false, NinModificationScreenLambda6)
    internal val lambda_15: Function2<Composer, Int, Any?> = composableLambdaInstance(1783324767, false, NinModificationScreenLambda7)
    internal val lambda_16: Function2<Composer, Int, Any?> = composableLambdaInstance(2127888126, false, NinModificationScreenLambda8)
    internal val lambda_17: Function2<Composer, Int, Any?> = composableLambdaInstance(-1822515811, false, NinModificationScreenLambda9)
    internal val lambda_18: Function2<Composer, Int, Any?> = composableLambdaInstance(-1477952452, false, NinModificationScreenLambda10)
    /**
     * This is the only field that takes an extra leading argument, typed as a Function3, so it
     * fits a content slot that supplies a scope.
     */
    internal val lambda_19: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-473446134, false, NinModificationScreenLambda11)
    internal val lambda_20: Function2<Composer, Int, Any?> = composableLambdaInstance(-1374526090, false, NinModificationScreenLambda13)
}
