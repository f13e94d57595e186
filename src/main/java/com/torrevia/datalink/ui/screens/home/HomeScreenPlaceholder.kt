package com.torrevia.datalink.ui.screens.home

import androidx.compose.runtime.Composable
import com.torrevia.datalink.ui.screens.Placeholder

@Composable
fun HomeScreen(onNavigateTo: (String) -> Unit) = Placeholder("Home")
