package com.torrevia.datalink.ui.screens.admin

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun AdminScreen(onNavigateBack: () -> Unit) = Placeholder("Admin Panel")
