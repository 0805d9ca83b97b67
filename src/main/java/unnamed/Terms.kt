package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration

private val Primary = Color(0xFF1E88E5)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) darkColorScheme(primary = Primary) else lightColorScheme(primary = Primary),
        content = content,
    )
}

/** The terms line: plain text around the two links, which open their pages. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TermsAgreementText(
    onClickPrivacyPolicy: () -> Unit,
    onClickTermsOfService: () -> Unit,
    preText: String,
    firstText: String,
    betweenText: String,
    secondText: String,
    postText: String,
    isDarkTheme: Boolean,
) {
    val color = if (isDarkTheme) Color.White else Color.Black
    FlowRow {
        Text(preText, color = color)
        Text(firstText, Modifier.clickable(onClick = onClickPrivacyPolicy), color = Primary, textDecoration = TextDecoration.Underline)
        Text(betweenText, color = color)
        Text(secondText, Modifier.clickable(onClick = onClickTermsOfService), color = Primary, textDecoration = TextDecoration.Underline)
        Text(postText, color = color)
    }
}
