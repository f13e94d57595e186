package com.torrevia.datalink.ui.screens.Data;

/** DataScreen callback whose body is selected by {@code kind}. */
public final class DataScreenInvoker implements H5.a_2 {
    public final int kind;
    public final H5.a_2 action;

    public DataScreenInvoker(H5.a_2 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 runs the network action. Any other value, not just 1, runs the data plan
        // action.
        switch (this.kind) {
            case 0:
                return DataScreenKt.runNetworkAction(this.action);
            default:
                return DataScreenKt.runDataPlanAction(this.action);
        }
    }
}
