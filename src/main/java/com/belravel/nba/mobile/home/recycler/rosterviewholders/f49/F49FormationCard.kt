/*
 * Renders a lineup card for one side of a match in Compose. The side chosen by teamType selects
 * the logo, formation, substitutes and coach from the LFPFormationData. F49FormationCard stacks an
 * optional starters block, a substitutes block and a coach block into one column. F49HeaderSection
 * draws each block's title, PlayerRow draws one person with number, photo, name and event icons,
 * and PlayerEvents draws one icon with its time text. A single running index is passed through
 * every header and row, so even and odd positions alternate background colors across the whole
 * card, headers included.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders.f49

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.util.FontService
import com.belravel.lfp.data.LFPFormationData
import com.belravel.lfp.data.LFPPlayerData
import com.belravel.lfp.data.TeamType
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

/**
 * Reads teamType.value during composition, so changing that MutableState switches every derived
 * value between the home and away data.
 */
@Composable
fun F49FormationCard(
    data: LFPFormationData?,
    teamType: MutableState<TeamType>,
    style: Style,
    isHideMainPlayersList: Boolean = false,
    isShowTeamLogoWithSubstituteTitle: Boolean = false
) {
    val context = LocalContext.current
    val logoId = if (teamType.value == TeamType.Home) {
        data?.homeTeam?.logoId
    } else {
        data?.awayTeam?.logoId
    }
    // The logo variant is the opposite of the card background: a light card asks LogoFactory for
    // the DARK background logo, and any other card asks for the LIGHT one.
    val teamLogo = if (UiUtils.isLightBackground(
            style.getCardBGColor(context)
        )
    ) {
        LogoFactory.logoUrl(
            logoId,
            LogoFactory.BackgroundType.DARK
        )
    } else {
        LogoFactory.logoUrl(
            logoId,
            LogoFactory.BackgroundType.LIGHT
        )
    }
    val formation = if (teamType.value == TeamType.Home)
        data?.homeFormation
    else
        data?.awayFormation
    val substitutesList = if (teamType.value == TeamType.Home)
        data?.homeSubstitutesList
    else
        data?.awaySubstitutesList
    val coach = if (teamType.value == TeamType.Home)
        data?.homeCoach
    else
        data?.awayCoach
    // The formation is flattened into one row list before the hide check, so data and the chosen
    // side's formation must be non-null even when starters are hidden; a null throws at this
    // assert.
    val formationList = formation!!.flatten()
    var formationListIndex = 0
    // With starters hidden this stays 0, so the substitutes header takes index 0 and the stripe
    // pattern starts there.
    formationListIndex += if (isHideMainPlayersList) 0 else formationList.size
    // Row index that gets rounded bottom corners, less the steps the substitutes header and the
    // coach row add below: the last substitute, or the coach when there is one
    var lastIndex = formationListIndex + substitutesList!!.size + (if (coach.isNullOrEmpty()) -1 else 0)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Counts every header and row in drawing order, and both PlayerRow and F49HeaderSection
        // use its parity for the background; e.g. 11 starters take 0 to 10, and the substitutes
        // header then gets 11, an odd position with the card background.
        var index = 0
        if (!isHideMainPlayersList) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp,
                        vertical = 6.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The logo is pinned to the start while the title fills the width, centered, so
                // the two overlap in the same Box instead of sharing a row.
                AsyncImage(
                    model = teamLogo,
                    contentDescription = "",
                    modifier = Modifier
                        .size(34.dp)
                        .align(Alignment.CenterStart)
                )
                // Falls back to the localized starters title when the data carries no
                // formationTitle.
                Text(
                    text = data?.formationTitle
                        ?: stringResource(R.string.card_f49_starters_title),
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    color = Color(style.getCardPrimaryTextColor(context)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(FontService.primaryBold()),
                    textAlign = TextAlign.Center,
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp).padding(bottom = 4.dp),
                color = Color(style.getCardPrimaryTintColor(context))
            )
            for (player in formationList) {
                PlayerRow(
                    index,
                    player,
                    style,
                    index == lastIndex
                )
                index++
            }
        }
        // The substitutes block, header included, is skipped when the list is empty; the list must
        // still be non-null because of the earlier assert.
        if (substitutesList!!.isNotEmpty()) {
            // teamLogo is asserted non-null here even when isShowTeamLogo is false, so a null logo
            // URL throws whenever this header is drawn.
            F49HeaderSection(
                title = data!!.subs_header,
                formationListIndex = index,
                style = style,
                context = context,
                isShowTeamLogo = isShowTeamLogoWithSubstituteTitle,
                teamLogo = teamLogo!!
            )
            // The header used up one stripe position, so the first substitute starts at the next
            // index.
            index++
            lastIndex++
            for (player in substitutesList!!) {
                PlayerRow(
                    index,
                    player,
                    style,
                    index == lastIndex
                )
                index++
            }
        }
        // The coach block appears only when the chosen side's coach value is neither null nor
        // empty, and it is a header followed by a single row.
        if (!coach.isNullOrEmpty()) {
            F49HeaderSection(
                title = data!!.coachTitle,
                formationListIndex = index,
                style = style,
                context = context,
                isShowTeamLogo = false,
                teamLogo = teamLogo!!
            )
            index++
            PlayerRow(
                index,
                coach,
                style,
                index == ++lastIndex
            )
        }
    }
}

/**
 * Title bar between blocks; formationListIndex is the caller's running row index and is used only
 * to pick the same alternating background a PlayerRow at that position would get.
 */
@Composable
private fun F49HeaderSection(
    title: String,
    formationListIndex: Int,
    style: Style,
    context: Context,
    isShowTeamLogo: Boolean,
    teamLogo: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (formationListIndex % 2 == 0) Color(style.getCardSecondaryTextColor(context)) else Color(style.getCardBGColor(context))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the logo is shown there is no top divider, so the logo header sits directly under
        // the previous block; otherwise dividers frame the title above and below.
        if (!isShowTeamLogo)
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color(style.getCardPrimaryTintColor(context))
            )

        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Equal weighted spacers on both sides center the logo and title together within the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            if (isShowTeamLogo) {
                AsyncImage(
                    model = teamLogo,
                    modifier = Modifier.size(34.dp),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 6.dp),
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(FontService.primaryBold()),
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                color = Color(style.getCardPrimaryTextColor(context))
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color(style.getCardPrimaryTintColor(context))
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PlayerRow(
    index: Int,
    data: LFPPlayerData,
    style: Style,
    isLastIndex: Boolean = false
) {
    val context = LocalContext.current
    // Even indexes use the card's secondary text color as fill and odd indexes use the card
    // background, which gives the striped list; e.g. index 4 gets the secondary text color.
    val background = Color(if (index % 2 == 0) style.getCardSecondaryTextColor(context) else style.getCardBGColor(context))
    val cornerRadius = style.getCardCornerRadius().getRadiusInDp().dp
    // Only a row flagged by the caller rounds its bottom corners with the style's card radius;
    // every other row is square.
    val shape = if (isLastIndex) {
        RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = cornerRadius,
            bottomStart = cornerRadius
        )
    } else {
            RoundedCornerShape(
                0
            )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = background, shape = shape)
            .padding(
                vertical = 4.dp,
                horizontal = 10.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A fixed 36dp width with 12dp end padding keeps numbers in one column whatever their
        // digit count.
        Text(
            text = data.number,
            modifier = Modifier
                .wrapContentHeight()
                .width(36.dp)
                .padding(end = 12.dp),
            color = Color(style.getCardPrimaryTextColor(context)),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(FontService.primaryBold())
        )
        // The default player photo is shown while the image loads and when the URL fails.
        AsyncImage(
            model = data.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape),
            error = painterResource(R.drawable.playerphoto_default),
            placeholder = painterResource(R.drawable.playerphoto_default)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Names get a fixed 140dp width, so event icons start at the same horizontal position on
        // every row.
        Text(
            text = data.name,
            modifier = Modifier
                .width(140.dp)
                .padding(end = 8.dp),
            color = Color(style.getCardPrimaryTextColor(context)),
            fontSize = 12.sp,
            textAlign = TextAlign.Start,
            fontFamily = FontFamily(FontService.primaryRegular())
        )
        // Events appear in a fixed order: card, goal, assist, substitution. The FlowRow moves them
        // to new lines when they overflow the remaining width.
        FlowRow(
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            if (data.yellowCards > 0 || data.redCards > 0) {
                // A red card outranks yellows, and two or more yellows show the second-yellow
                // icon; e.g. yellowCards 2 and redCards 0 give icon_secondyellow with
                // yellowCardTimes in parentheses.
                val icon = if (data.redCards > 0) R.drawable.icon_redcard else (if (data.yellowCards >= 2) R.drawable.icon_secondyellow else R.drawable.icon_yellowcard)
                val value = if (data.redCards > 0) data.redCardTimes else data.yellowCardTimes
                PlayerEvents(icon, "($value)", style)
            }
            if (data.goals > 0) {
                PlayerEvents(R.drawable.icon_goal, "(${data.goalTimes})", style)
            }
            if (data.assists > 0) {
                PlayerEvents(R.drawable.icon_assists, "(${data.assistTimes})", style)
            }
            if (data.subbedOff || data.subbedOn) {
                // If both flags are set, the substitution-in icon and subOnTimes are shown instead
                // of the substitution-out data.
                val icon = if (data.subbedOn) R.drawable.icon_substitution_in else R.drawable.icon_substitution_out
                val value = if (data.subbedOn) data.subOnTimes else data.subOffTimes
                PlayerEvents(icon, "($value)", style)
            }
        }
    }
}

/**
 * Draws one event as a 24dp icon followed by its parenthesized time text, with 4dp end padding
 * separating it from the next event in the FlowRow.
 */
@Composable
private fun PlayerEvents(icon: Int, text: String, style: Style) {
    val context = LocalContext.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(end = 4.dp),
            color = Color(style.getCardPrimaryTextColor(context)),
            fontSize = 12.sp,
            textAlign = TextAlign.Start,
            fontFamily = FontFamily(FontService.primaryRegular())
        )
    }
}
