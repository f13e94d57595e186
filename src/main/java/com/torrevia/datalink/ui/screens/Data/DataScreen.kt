package com.torrevia.datalink.ui.screens.Data

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun BuyDataScreen(onBack: () -> Unit) = Placeholder("Buy Data")
