/*
 * Builds a six-page onboarding carousel: a fixed list of OnboardingPage values feeds a horizontal
 * pager, with a Skip button above it and indicator dots plus a Next/Get Started button below. One
 * pager state is shared by all of these: the dots and the button read its current page, and the
 * button advances it through a coroutine scope remembered with the composition. Both Skip and the
 * last-page button pass onFinish to model.completeOnboarding instead of calling it directly.
 * OnboardingPageContent draws a single page's badge, layered icon rings, two-part title,
 * description and chips.
 */
package com.torrevia.datalink.ui.screens.onboarding

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.CreditCard
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Smartphone
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torrevia.datalink.R
import kotlinx.coroutines.launch
import theme.AccentPrimary
import theme.AccentSecondary
import theme.AccentTertiary
import theme.BrandGradient

/**
 * The model defaults to viewModel(), which looks up an OnboardingViewModel for the current owner,
 * so callers normally pass only onFinish.
 */
@Composable
fun OnboardingScreen(
    onFinish: () -> Unit,
    model: OnboardingViewModel = viewModel(),
) {
    // The order of this list sets the pager index, the dot order and which page counts as last.
    // Adding an entry extends all three together because each reads pages.
    val pages = listOf(
        OnboardingPage("Identity ", "Verification", "Fast BVN, NIMC, and document checks sourced directly from official databases. Built for secure, compliant client onboarding.", Icons.Rounded.VerifiedUser, "KYC / AML", listOf("BVN", "NIMC"), AccentPrimary),
        OnboardingPage("Cheap Data ", "Bundles", "SME, gifting, corporate gifting, SME2, and data coupons across MTN, Airtel, GLO, and 9Mobile at the best wholesale rates.", Icons.Rounded.Smartphone, "All networks", listOf("MTN", "Airtel", "GLO", "9Mobile"), AccentSecondary),
        OnboardingPage("Instant Airtime ", "Top-up", "Recharge across all Nigerian networks instantly with up to a 9% direct discount — perfect for personal use or high-volume reselling.", Icons.Rounded.Bolt, "Up to 9% off", listOf("Instant", "Discounted"), AccentTertiary),
        OnboardingPage("Utility ", "Payments", "Settle prepaid & postpaid electricity tokens, water bills, and local utility services — all from one dashboard.", Icons.Rounded.CreditCard, "Prepaid & Postpaid", emptyList(), AccentPrimary),
        OnboardingPage("Cable TV ", "Subscriptions", "Renew DSTV, GOTV, and Startimes packages at discounted commercial rates. Never miss a moment of your entertainment.", Icons.Rounded.Tv, "DSTV · GOTV · Startimes", emptyList(), AccentSecondary),
        OnboardingPage("Reseller ", "Program", "Earn lifetime referral commissions every time your network transacts. Scale your VTU business with zero upfront infrastructure cost.", Icons.Rounded.Group, "Lifetime commissions", listOf("Zero cost", "Scale fast"), AccentTertiary),
    )
    // pageCount is a lambda over pages.size, so the pager, the dots and isLast all come from the
    // same list.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // animateScrollToPage is a suspend function and onClick is not, so the Next button needs this
    // composition-bound scope to launch the scroll.
    val scope = rememberCoroutineScope()
    // The theme colors are read here, and onBackground is handed to each page as textColor so page
    // content does not read the theme itself.
    val themeBackground = MaterialTheme.colorScheme.background
    val themeOnBackground = MaterialTheme.colorScheme.onBackground

    // The safeDrawing insets pad the whole screen, which keeps Skip and the bottom controls clear
    // of system bars and cutouts. The glows inside are padded as well.
    Box(modifier = Modifier.fillMaxSize().background(themeBackground).windowInsetsPadding(WindowInsets.safeDrawing)) {
        // Decorative glows in the top-start and bottom-end corners
        Box(modifier = Modifier.size(300.dp).offset((-60).dp, (-60).dp).background(Brush.radialGradient(listOf(AccentPrimary.copy(alpha = 0.08f), Color.Transparent)), CircleShape))
        // align runs before offset, so the glow is first anchored bottom-end and then pushed 60dp
        // outward on both axes. This mirrors the -60dp shift of the top-start glow.
        Box(modifier = Modifier.size(250.dp).align(Alignment.BottomEnd).offset(60.dp, 60.dp).background(Brush.radialGradient(listOf(AccentSecondary.copy(alpha = 0.1f), Color.Transparent)), CircleShape))

        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), horizontalArrangement = Arrangement.End) {
                // Skip ends onboarding from any page through the same completeOnboarding path as
                // the final button.
                TextButton(onClick = { model.completeOnboarding(onFinish) }) {
                    Text("Skip")
                }
            }

            // weight(1f) gives the pager all the height left after the Skip row and the bottom
            // control row.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                OnboardingPageContent(pages[page], themeOnBackground)
            }

            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Only the index is used. One dot is drawn per page and compared against the
                    // pager's current page.
                    pages.forEachIndexed { i, _ ->
                        val isSelected = pagerState.currentPage == i
                        // Each dot animates its width between 8dp and 22dp when selection changes.
                        // A damping ratio of 0.5 is underdamped, so the width overshoots slightly
                        // before settling.
                        val width by animateDpAsState(if (isSelected) 22.dp else 8.dp, animationSpec = spring(dampingRatio = 0.5f), label = "dot_width")
                        val dotModifier = Modifier.height(8.dp).width(width).clip(RoundedCornerShape(4.dp))
                        // The selected dot is painted with the brand gradient, and the others with
                        // onBackground at 10% alpha.
                        Box(modifier = if (isSelected) dotModifier.background(Brush.horizontalGradient(BrandGradient)) else dotModifier.background(themeOnBackground.copy(alpha = 0.1f)))
                    }
                }

                // With six pages, isLast is true only when currentPage is 5. It switches the
                // button's action, width and label.
                val isLast = pagerState.currentPage == pages.size - 1
                // On non-last pages a click scrolls by one page. On the last page it completes
                // onboarding instead. The width grows from 110dp to 140dp to fit the longer label.
                Button(
                    onClick = {
                        if (!isLast) scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        else model.completeOnboarding(onFinish)
                    },
                    modifier = Modifier.height(50.dp).width(if (isLast) 140.dp else 110.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // The gradient is drawn with the same 14dp corner shape as the button so its
                    // edges match the button outline.
                    Box(modifier = Modifier.fillMaxSize().background(Brush.linearGradient(BrandGradient), RoundedCornerShape(14.dp)), contentAlignment = Alignment.Center) {
                        Text(if (isLast) "Get Started ✦" else "Next →", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

/**
 * Renders one OnboardingPage centred vertically. textColor is the theme's onBackground, and lower
 * alphas of it are used for secondary text and chip outlines.
 */
@Composable
fun OnboardingPageContent(page: OnboardingPage, textColor: Color) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 28.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(R.drawable.logo), contentDescription = "Logo", modifier = Modifier.size(50.dp).clip(RoundedCornerShape(13.dp)))
        Spacer(Modifier.height(16.dp))
        // The modifier order matters. Clipping and background come first, then the border on the
        // same 20dp shape, and padding last so it becomes inner spacing around the badge text.
        Box(modifier = Modifier.clip(RoundedCornerShape(20.dp)).background(page.accentColor.copy(alpha = 0.12f)).border(1.dp, page.accentColor.copy(alpha = 0.28f), RoundedCornerShape(20.dp)).padding(horizontal = 14.dp, vertical = 5.dp)) {
            Text(page.badgeText, color = page.accentColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.height(32.dp))
        // Three concentric circles of 160dp, 122dp and 86dp stack in the centred Box. The accent
        // alpha rises toward the centre, from 0.18 to 0.28 on the rings and to a 0.15–0.22 fill
        // behind the icon.
        Box(modifier = Modifier.size(160.dp), contentAlignment = Alignment.Center) {
            Box(modifier = Modifier.fillMaxSize().border(1.5.dp, page.accentColor.copy(alpha = 0.18f), CircleShape))
            Box(modifier = Modifier.size(122.dp).border(1.5.dp, page.accentColor.copy(alpha = 0.28f), CircleShape))
            Box(modifier = Modifier.size(86.dp).background(Brush.linearGradient(listOf(page.accentColor.copy(alpha = 0.15f), page.accentColor.copy(alpha = 0.22f))), CircleShape), contentAlignment = Alignment.Center) {
                // The icon has no content description, so accessibility services skip it and rely
                // on the text below.
                Icon(page.icon, contentDescription = null, modifier = Modifier.size(38.dp), tint = page.accentColor)
            }
        }
        Spacer(Modifier.height(32.dp))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The title uses the plain text color, while the highlight line beneath it is painted
            // with the brand gradient.
            Text(page.title, color = textColor, fontSize = 26.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            // No color is set here, so the brush in TextStyle paints the glyphs with the
            // horizontal brand gradient.
            Text(page.titleHighlight, fontSize = 26.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = TextStyle(brush = Brush.horizontalGradient(BrandGradient)))
        }
        Spacer(Modifier.height(12.dp))
        Text(page.description, color = textColor.copy(alpha = 0.7f), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 22.sp)
        Spacer(Modifier.height(24.dp))
        // The chips are laid out in a single row. Pages with an empty chips list, such as Utility
        // and Cable TV, render an empty row and keep only the spacer above it.
        Row(modifier = Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            page.chips.forEach { chip ->
                Box(modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(textColor.copy(alpha = 0.04f)).border(1.dp, textColor.copy(alpha = 0.1f), RoundedCornerShape(8.dp)).padding(horizontal = 10.dp, vertical = 5.dp)) {
                    Text(chip, color = textColor.copy(alpha = 0.6f), fontSize = 12.sp)
                }
            }
        }
    }
}
