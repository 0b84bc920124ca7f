/*
 * Signs in through the API, launches MainActivity and walks the browse and library screens. Each
 * step is checked both by waiting for on-screen text and by querying the server through the app's
 * API. The h1200dp qualifier makes the screen tall, so more of each list and detail page is
 * composed without scrolling. closePopups clears the update dialog and notification pop-up that
 * follow sign-in. seed signs in, runs setup calls, launches and clears those pop-ups, so library
 * tests start on home with known server data.
 */
package com.dalvifen.sleep

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.lifecycle.Lifecycle
import androidx.test.espresso.Espresso
import androidx.test.core.app.ActivityScenario
import com.dalvifen.sleep.data.remote.FavoriteRequest
import com.dalvifen.sleep.data.remote.NocturneApi
import com.dalvifen.sleep.data.remote.PlayProgressRequest
import com.dalvifen.sleep.data.remote.PlaylistAddTrackRequest
import com.dalvifen.sleep.data.remote.PlaylistPayloadRequest
import com.dalvifen.sleep.server.NocturneServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Discover (filters, search, paging), collection details and favourites, the pop-up and the
 * notification centre, feedback, and the library (favourites, history, playlists), driving
 * MainActivity against the stand-in server as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class BrowseUiTest : AppUiTest() {
    private fun launchSignedIn() {
        signIn()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * This is true as soon as any node in the merged tree shows exactly this text.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun discoverFiltersSearchesAndOpensACollection() {
        // The counts follow the seed data: 3 collections, 1 after the tag filter, 3 again after
        // clearing it, and 2 when only free ones are shown.
        launchSignedIn()
        await("共 3 部")
        rule.onNodeWithText("雨声").performClick()
        await("共 1 部")
        rule.onNodeWithText("清空 (1)").performClick()
        await("共 3 部")
        rule.onNodeWithText("只看免费").performClick()
        await("共 2 部")
        rule.onNode(hasSetTextAction()).performTextInput("没有这个")
        // A query with no match shows the reset button. Reset clears both the free filter and the
        // query, which gives 3 again.
        await("重置筛选")
        rule.onNodeWithText("重置筛选").performClick()
        await("共 3 部")
        // A fresh query in the same field narrows the list to the single matching collection.
        rule.onNode(hasSetTextAction()).performTextInput("深海")
        await("共 1 部")
        rule.onNodeWithText("深海白噪").performClick()
        await("低沉平稳的海底白噪音。")
    }

    @Test
    fun discoverLoadsTheNextPageAtTheEndOfTheList() {
        // 25 collections: one page of 20, then 5 more.
        reseed { seeded ->
            (1..25).map { i ->
                JsonObject(seeded[1].jsonObject + mapOf(
                    "id" to JsonPrimitive(i), "title" to JsonPrimitive("合集 $i"), "published_at" to JsonPrimitive("2026-11-%02dT21:00:00Z".format(i)),
                ))
            }
        }
        // Every copy takes seeded[1] as a template and overrides its id, title and publish time.
        // The time rises with the id, so the list runs from 25 down to 1.
        launchSignedIn()
        await("共 25 部")
        // Key 6 is the last of the first page (keys 25 down to 6, 20 items). Scrolling there
        // triggers loading of keys 5 down to 1.
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToKey(6)
        // The next page comes in after the scroll: key 1 is there once it has loaded.
        rule.waitUntil(15_000) { runCatching { rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToKey(1) }.isSuccess }
        await("合集 1")
    }

    // The update dialog and the notification pop-up open over home after sign-in.
    private fun closePopups() {
        // The update dialog's button is tapped first, then the pop-up's. Text matching is exact,
        // so the shorter second label never matches the first button.
        await("稍后再说")
        rule.onNodeWithText("稍后再说").performClick()
        await("稍后")
        rule.onNodeWithText("稍后").performClick()
        gone("稍后")
    }

    private fun openCollection(query: String, title: String) {
        // This assumes the search field is the only text field on screen and that the query
        // matches exactly one collection.
        rule.onNode(hasSetTextAction()).performTextInput(query)
        await("共 1 部")
        rule.onNodeWithText(title).performClick()
    }

    @Test
    fun collectionDetailShowsTracksWithStatusAndTogglesTheFavourite() {
        launchSignedIn()
        closePopups()
        openCollection("雨夜", "雨夜小屋")
        await("雨停之后")
        // The detail mixes free, preview and members-only tracks, as the preview and member labels
        // show.
        assertTrue(shows("檐下细雨") && shows("试听") && shows("会员"))
        // The favourite button is picked by its position among clickable nodes, so any new
        // clickable placed before it changes which node this is.
        val favourite = rule.onAllNodes(hasClickAction())[1]
        favourite.performClick()
        await("已收藏合集")
        // The server must hold the favourite, not only the UI: collection id 1 after adding and
        // nothing after removing.
        assertEquals(listOf(1), runBlocking { app.component.api.getFavorites() }.collections.map { it.id })
        favourite.performClick()
        await("已取消收藏合集")
        assertTrue(runBlocking { app.component.api.getFavorites() }.collections.isEmpty())
    }

    @Test
    fun trackFavouritesMarkedInTheDetailAreListedInTheLibrary() {
        seed {}
        openCollection("深海", "深海白噪")
        await("深流")
        // marked waits until exactly count tracks show the unfavourite description.
        // favouriteTracks sorts the ids, so the order of taps doesn't matter. library goes back
        // through clickable index 0 and opens the library tab.
        fun marked(count: Int) = rule.waitUntil(15_000) { rule.onAllNodesWithContentDescription("取消收藏").fetchSemanticsNodes().size == count }
        fun favouriteTracks() = runBlocking { api().getFavorites() }.tracks.map { it.id }.sorted()
        fun library(count: Int) {
            rule.onAllNodes(hasClickAction())[0].performClick()
            rule.onNodeWithText("片库").performClick()
            await("收藏的音轨（$count）")
        }
        // Index 0 again each time: after the first tap, that track's button changes description,
        // so index 0 becomes the next unmarked track. The result is 201 and then 202.
        rule.onAllNodesWithContentDescription("收藏")[0].performClick()
        marked(1)
        rule.onAllNodesWithContentDescription("收藏")[0].performClick()
        marked(2)
        assertEquals(listOf(201, 202), favouriteTracks())
        library(2)
        assertTrue(shows("潮汐") && shows("深流"))
        rule.onNodeWithText("发现").performClick()
        rule.onNodeWithText("深海白噪").performClick()
        await("深流")
        // Index 0 of the unfavourite buttons is track 201 ("潮汐"). Removing it leaves 202 on the
        // server and one track in the library.
        rule.onAllNodesWithContentDescription("取消收藏")[0].performClick()
        marked(1)
        assertEquals(listOf(202), favouriteTracks())
        library(1)
        assertTrue(!shows("潮汐") && shows("深流"))
    }

    @Test
    fun thePopUpOpensItsCollectionAndADismissedOneIsMarkedRead() {
        launchSignedIn()
        await("稍后再说")
        rule.onNodeWithText("稍后再说").performClick()
        await("新合集上线")
        rule.onNodeWithText("前往专题").performClick()
        await("跟随引导放松全身，慢慢入睡。")
        // Opening the collection from the pop-up marks that notification read and leaves one
        // unread.
        rule.waitUntil(15_000) { runBlocking { app.component.api.getNotifications() }.unreadCount == 1 }
        // Dropping to STARTED and back to RESUMED runs the resume path again, and that path shows
        // the next pop-up.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        await("欢迎使用")
        rule.onNodeWithText("知道了").performClick()
        gone("欢迎使用")
        // Dismissing this pop-up also marks it read, so none stay unread.
        rule.waitUntil(15_000) { runBlocking { app.component.api.getNotifications() }.unreadCount == 0 }
    }

    @Test
    fun theNotificationCentreRetriesMarksReadAndOpensTheCollection() {
        launchSignedIn()
        await("稍后再说")
        rule.onNodeWithText("稍后再说").performClick()
        await("稍后")
        // The pop-up is dismissed while the server is gone: its read mark fails and the app stays up.
        val port = server.baseUrl.substringAfterLast(':').toInt()
        server.stop()
        rule.onNodeWithText("稍后").performClick()
        gone("稍后")
        rule.onNodeWithContentDescription("通知").performClick()
        await("重试")
        server = NocturneServer(port)
        // signIn stores a session from the new server before the retry.
        signIn()
        rule.onNodeWithText("重试").performClick()
        await("欢迎使用")
        rule.onNodeWithText("欢迎使用").performClick()
        // Opening the welcome item in the centre marks it read. The collection notification stays
        // unread until it is opened below.
        rule.waitUntil(15_000) { runBlocking { app.component.api.getNotifications() }.unreadCount == 1 }
        rule.onNodeWithText("新合集上线").performClick()
        await("跟随引导放松全身，慢慢入睡。")
        rule.waitUntil(15_000) { runBlocking { app.component.api.getNotifications() }.unreadCount == 0 }
    }

    @Test
    fun feedbackGoesOutFromACollectionAndFromProfile() {
        launchSignedIn()
        closePopups()
        openCollection("雨夜", "雨夜小屋")
        await("雨停之后")
        rule.onNodeWithText("反馈").performClick()
        await("合集修正")
        rule.onNodeWithText("合集修正").performClick()
        // The content field is the last text field on the feedback sheet.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("第二条音轨有杂音")
        rule.onNodeWithText("提交反馈").performClick()
        await("已收到您的反馈，我们会尽快处理并在通知中心回复")
        // Back closes the sheet. gone confirms the submit button has left before navigating on.
        Espresso.pressBack()
        gone("提交反馈")
        rule.onAllNodes(hasClickAction())[0].performClick()
        await("我的")
        rule.onNodeWithText("我的").performClick()
        await("遇到问题？")
        rule.onNodeWithText("遇到问题？").performScrollTo().performClick()
        await("其他建议")
        rule.onNodeWithText("其他建议").performClick()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("希望多些雨声")
        rule.onNodeWithText("提交反馈").performClick()
        await("已收到您的反馈，我们会尽快处理并在通知中心回复")
    }

    /**
     * The setup calls run on the app's API with the fresh session before the activity starts, so
     * home loads with that data already on the server.
     */
    private fun seed(block: suspend NocturneApi.() -> Unit) {
        signIn()
        runBlocking { app.component.api.block() }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        closePopups()
    }

    private fun api() = app.component.api
    /**
     * This holds the id created inside a seed block, for the checks that come after launch.
     */
    private var playlistId = 0


    @Test
    fun libraryFavouritesAndHistory() {
        // 雨夜小屋 takes the id of the track 潮汐: both favourites share the library's list.
        reseed { seeded -> seeded.map { if (it.jsonObject["id"] == JsonPrimitive(1)) JsonObject(it.jsonObject + ("id" to JsonPrimitive(201))) else it } }
        seed {
            addFavorite(FavoriteRequest("collection", 201))
            addFavorite(FavoriteRequest("track", 201))
            // Progress of 12 s on track 202 puts it in the history list opened below.
            upsertPlayProgress(PlayProgressRequest(202, 12.0))
        }
        rule.onNodeWithText("片库").performClick()
        await("收藏的合集（1）")
        // A long press on a favourite row removes it, with a separate message for collections and
        // for tracks.
        rule.onNodeWithText("雨夜小屋").performTouchInput { longClick() }
        await("已取消收藏合集")
        rule.onNodeWithText("潮汐").performTouchInput { longClick() }
        await("已取消收藏音轨")
        val favourites = runBlocking { api().getFavorites() }
        assertTrue(favourites.collections.isEmpty() && favourites.tracks.isEmpty())
        rule.onNodeWithText("历史记录").performClick()
        await("深流")
        rule.onNodeWithText("深流").performClick()
        // Tapping a history item starts that track, which shows in the shared playback controller.
        rule.waitUntil(15_000) { app.component.playbackController.state.value.currentTrack?.id == 202 }
        rule.onNodeWithText("清空").performClick()
        await("清空播放历史")
        // The last node labelled for clearing is the dialog's confirm button. The first is the
        // list's own button.
        rule.onAllNodesWithText("清空").onLast().performClick()
        await("播放历史已清空")
        assertTrue(runBlocking { api().getPlayHistory() }.items.isEmpty())
    }

    @Test
    fun libraryPlaylistsCreateRenameDeleteAndEditTheirTracks() {
        seed {
            playlistId = createPlaylist(PlaylistPayloadRequest("夜曲")).id
            // The playlist holds tracks 101, 201 and 202, in that order.
            listOf(101, 201, 202).forEach { addPlaylistTrack(playlistId, PlaylistAddTrackRequest(it)) }
        }
        rule.onNodeWithText("片库").performClick()
        await("自建歌单")
        rule.onNodeWithText("自建歌单").performClick()
        await("夜曲")
        rule.onNodeWithText("新建歌单").performClick()
        await("请输入名称")
        rule.onNode(hasSetTextAction()).performTextInput("晨光")
        rule.onNodeWithText("创建").performClick()
        await("已创建歌单「晨光」")
        // Index 0 of the rename and delete buttons belongs to the new playlist, so it is listed
        // above the seeded one. After the delete, only the seeded playlist is left.
        rule.onAllNodesWithContentDescription("重命名")[0].performClick()
        await("重命名歌单")
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("午后")
        rule.onNodeWithText("保存").performClick()
        await("歌单已重命名")
        rule.onAllNodesWithContentDescription("删除歌单")[0].performClick()
        rule.onAllNodesWithText("删除").onLast().performClick()
        await("歌单已删除")
        assertEquals(listOf("夜曲"), runBlocking { api().getPlaylists() }.items.map { it.name })
        rule.onNodeWithText("夜曲").performClick()
        await("檐下细雨")
        rule.onNodeWithText("顺序播放").performClick()
        rule.waitUntil(15_000) { app.component.playbackController.state.value.currentTrack?.id == 101 }
        // Each row's buttons: move up, move down, remove. They are off while a change is in flight.
        fun button(title: String, index: Int) = rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasText(title)))[index]
        fun tap(title: String, index: Int) {
            rule.waitUntil(15_000) { runCatching { button(title, index).assertIsEnabled() }.isSuccess }
            button(title, index).performClick()
        }
        fun order(expected: List<Int>) = rule.waitUntil(15_000) {
            runBlocking { api().getPlaylistDetail(playlistId) }.tracks.map { it.id } == expected
        }
        // "檐下细雨" is 101, the first row, so it cannot move up. "深流" is 202, the last row, so it
        // cannot move down.
        button("檐下细雨", 0).assertIsNotEnabled()
        button("深流", 1).assertIsNotEnabled()
        // Moving 101 down gives 201, 101, 202. Moving 202 up then gives 201, 202, 101. Removing
        // 201 ("潮汐") leaves 202, 101.
        tap("檐下细雨", 1)
        order(listOf(201, 101, 202))
        tap("深流", 0)
        order(listOf(201, 202, 101))
        tap("潮汐", 2)
        order(listOf(202, 101))
    }

    @Test
    fun collectionDetailAddsATrackToAPlaylistOrCreatesOneWithIt() {
        // One playlist exists, so the first add-to-playlist sheet offers it to pick.
        seed { playlistId = createPlaylist(PlaylistPayloadRequest("夜曲")).id }
        openCollection("雨夜", "雨夜小屋")
        await("雨停之后")
        rule.onAllNodesWithContentDescription("添加到歌单")[0].performClick()
        await("添加到歌单")
        rule.onNodeWithText("夜曲").performClick()
        // The first row's track, 101, must reach the playlist, and the sheet must close
        // afterwards.
        rule.waitUntil(15_000) { runBlocking { api().getPlaylistDetail(playlistId) }.tracks.map { it.id } == listOf(101) }
        gone("添加到歌单")
        // Index 1 is the second track, 102. It goes into a playlist created from the same sheet.
        rule.onAllNodesWithContentDescription("添加到歌单")[1].performClick()
        await("新建")
        rule.onNode(hasSetTextAction()).performTextInput("午后")
        rule.onNodeWithText("新建").performClick()
        await("已创建歌单「午后」并加入音轨")
        val created = runBlocking { api().getPlaylists() }.items.first { it.name == "午后" }
        assertEquals(listOf(102), runBlocking { api().getPlaylistDetail(created.id) }.tracks.map { it.id })
    }
}
