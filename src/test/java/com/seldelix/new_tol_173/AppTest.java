/*
 * Drives the app's screens under Robolectric and checks what a user sees and what reaches the
 * database and the player. The main looper is paused, so idle advances its clock and await polls
 * for work that finishes later. Every media source lasts one second, so tracks end on cue. After
 * each test the database singleton is closed and cleared, so the next test builds and seeds a new
 * one.
 */
package com.seldelix.new_tol_173;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.max.yszy.R;
import com.seldelix.new_tol_173.dao.DataBaseManager;
import com.seldelix.new_tol_173.entitys.*;
import com.seldelix.new_tol_173.ui.mime.main.MainActivity;
import com.seldelix.new_tol_173.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_tol_173.ui.mime.main.one.AlbumListActivity;
import com.seldelix.new_tol_173.ui.mime.main.three.AddWriteActivity;
import com.seldelix.new_tol_173.ui.mime.main.two.SleepActivity;
import com.viterbi.common.baseUi.*;
import com.wm.remusic.service.MusicPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

/** The jobs of the app, run from its screens as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void makeSoundsLastASecond() {
        // MediaInfo gets a duration of 1000 ms and a preparation delay of 0, so idle(1) plays any
        // track to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void forgetDatabase() throws ReflectiveOperationException {
        // Reaches the private static singleton by reflection, because DataBaseManager has no
        // method that resets it.
        Field instance = DataBaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Closing before clearing leaves no connection open; getInstance creates a database here
        // if the test never used one.
        DataBaseManager.getInstance(app).close();
        instance.set(null, null);
    }

    private static void idle(int seconds) {
        // Moves the paused main looper's clock forward and runs the tasks that fall due; idle(0)
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 rounds of 5 ms, over five seconds in all, for work on other threads
        // such as queries or Glide loads, then fails if the condition still does not hold.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(0);
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(View view) {
        view.performClick();
        idle(0);
    }

    private static MainActivity tab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 0 needs no click, because onCreate already selects it.
        if (tab > 0) {
            click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(tab));
        }
        return main;
    }

    private static View row(Activity activity, int list, int position) throws InterruptedException {
        RecyclerView rv = activity.findViewById(list);
        await(() -> rv.getAdapter().getItemCount() > position);
        // Lays the list out in a 2000 by 5000 box so enough rows get bound;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 2000, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the parent's views of these ids (0: the parent). */
    private static String text(Object parent, int... ids) {
        // Reads an activity through its decor view. Id 0 reads the parent itself as a TextView,
        // and the texts are joined with no separator, so three ids give "标题内容时间".
        View root = parent instanceof Activity ? ((Activity) parent).getWindow().getDecorView() : (View) parent;
        String texts = "";
        for (int id : ids) {
            texts += ((TextView) (id == 0 ? root : root.findViewById(id))).getText();
        }
        return texts;
    }

    private Intent started(Class<?> screen) {
        // Pops the next started activity from the application's record and checks its class.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void sql(String sql) {
        // Runs raw SQL past the DAOs; the first getInstance call seeds the albums, so rows
        // inserted here follow the seeded ones.
        DataBaseManager.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(sql);
    }

    private List<WriteEntity> notes() {
        return DataBaseManager.getInstance(app).getWriteDao().getAll();
    }

    private AlbumListActivity albums(int type) throws InterruptedException {
        // Opens the album list in the given mode and waits for its count label, which is filled
        // later.
        AlbumListActivity list = Robolectric.buildActivity(AlbumListActivity.class,
                new Intent(app, AlbumListActivity.class).putExtra("type", type)).setup().get();
        await(() -> !text(list, R.id.tv_number).isEmpty());
        return list;
    }

    @Test
    public void homeSplitsTheAlbumsAndOpensTheirLists() throws Exception {
        // Appended after the seeded albums; the check below expects it at rv03 position 4.
        sql("INSERT INTO album (title1, mp3_url, picture) VALUES ('第九首', '', '')");
        MainActivity main = tab(0);
        ViewGroup tabs = main.findViewById(R.id.tabs);
        assertTrue(tabs.getChildAt(0).isSelected());
        // Joins three titles: rv02's first row, rv03's first row and rv03's row at position 4.
        assertEquals("晨光雨后花园第九首", text(row(main, R.id.rv02, 0), R.id.tv_title)
                + text(row(main, R.id.rv03, 0), R.id.tv_title) + text(row(main, R.id.rv03, 4), R.id.tv_title));
        click(main.findViewById(R.id.see_more2));
        assertEquals(1, started(AlbumListActivity.class).getIntExtra("type", 0));
        click(main.findViewById(R.id.see_more3));
        assertEquals(2, started(AlbumListActivity.class).getIntExtra("type", 0));
        click(tabs.getChildAt(2));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ThreeMainFragment);
    }

    @Test
    public void albumsAndSoundsPlayAndPause() throws Exception {
        MainActivity main = tab(0);
        // After this album's one-second track ends, playback moves on to 雨后花园, rv03's first album.
        click(row(main, R.id.rv03, 3));
        assertEquals("海边日落", MusicPlayer.getTrackName());
        idle(1);
        assertEquals("雨后花园", MusicPlayer.getTrackName());
        // Sound cards use the same player, so the sound's name becomes the track name.
        click(main.findViewById(R.id.dw));
        idle(1);
        assertEquals("动物", MusicPlayer.getTrackName());
        click(row(main, R.id.rv02, 1));
        // The player bar is the second child of the tab strip's new parent: child 0 shows the
        // track name and child 1 the play or pause label.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs).getParent()).getChildAt(1);
        assertEquals("林间清风暂停", text(bar.getChildAt(0), 0) + text(bar.getChildAt(1), 0));
        // Each tap on the label toggles playback and switches its text between 暂停 and 播放.
        click(bar.getChildAt(1));
        assertFalse(MusicPlayer.isPlaying());
        assertEquals("播放", text(bar.getChildAt(1), 0));
        click(bar.getChildAt(1));
        assertTrue(MusicPlayer.isPlaying());
    }

    @Test
    public void albumListShowsItsHalfAndPlaysOrReturnsIt() throws Exception {
        // Type 1 shows the title 治愈音乐, the count 共4首 and the first row 晨光.
        AlbumListActivity first = albums(1);
        assertEquals("治愈音乐共4首晨光", text(first, R.id.tv_title, R.id.tv_number) + text(row(first, R.id.rv, 0), R.id.tv_title));
        // The header picture loads asynchronously, hence the wait.
        await(() -> ((ImageView) first.findViewById(R.id.iv)).getDrawable() != null);
        AlbumListActivity second = albums(2);
        assertEquals("轻松韵律雨后花园", text(second, R.id.tv_title) + text(row(second, R.id.rv, 0), R.id.tv_title));
        click(row(second, R.id.rv, 2));
        assertEquals("静夜钢琴", MusicPlayer.getTrackName());
        click(second.findViewById(R.id.tv_play));
        assertEquals("雨后花园", MusicPlayer.getTrackName());
        click(second.findViewById(R.id.iv_title_back));
        assertTrue(second.isFinishing());
        // Type 3 lists all eight seeded albums for picking; a tapped row is returned as a
        // Serializable "data" extra with RESULT_OK, and the list closes.
        AlbumListActivity pick = albums(3);
        assertEquals("共8首", text(pick, R.id.tv_number));
        click(row(pick, R.id.rv, 5));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("山谷回声", ((AlbumJson) shadowOf(pick).getResultIntent().getSerializableExtra("data")).getTitle1());
        assertTrue(pick.isFinishing());
        sql("DELETE FROM album");
        // "共0首" is not empty, so albums() still returns when the table is empty.
        assertEquals("共0首", text(albums(1), R.id.tv_number));
    }

    @Test
    public void sleepCardsCountThePickedTimeDown() {
        click(tab(1).findViewById(R.id.con1));
        // The dialog content holds a title at child 0, a TimePicker at child 1 and the confirm
        // button at child 2.
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((TimePicker) dialog.getChildAt(1)).setHour(1);
        ((TimePicker) dialog.getChildAt(1)).setMinute(30);
        assertEquals("选择时间确定", text(dialog.getChildAt(0), 0) + text(dialog.getChildAt(2), 0));
        click(dialog.getChildAt(2));
        Intent intent = started(SleepActivity.class);
        // 1 hour 30 minutes is sent as the string "90" (1 × 60 + 30), together with the card's
        // type 睡眠.
        assertEquals("90睡眠", intent.getStringExtra("min") + intent.getStringExtra("type"));
        // Restarts the timer with one minute to keep the count short: 60 seconds show as 00:01:00.
        SleepActivity sleep = Robolectric.buildActivity(SleepActivity.class, intent.putExtra("min", "1")).setup().get();
        assertEquals("睡眠00:01:00", text(sleep, R.id.tv_title, R.id.tv_time));
        // After 25 seconds, 60 − 25 = 35 seconds remain.
        idle(25);
        assertEquals("00:00:35", text(sleep, R.id.tv_time));
        // Well past zero, the display stays at 00:00:00 and does not go negative.
        idle(120);
        assertEquals("00:00:00", text(sleep, R.id.tv_time));
    }

    @Test
    public void notesAreListedAndDeletedWhenConfirmed() throws Exception {
        // The empty writeUrl makes the row hide its picture.
        sql("INSERT INTO WriteEntity (writeName, writeContent, writeUrl, writeTime) VALUES ('标题', '内容', '', '时间')");
        MainActivity main = tab(2);
        View row = row(main, R.id.write_rec, 0);
        assertEquals("标题内容时间", text(row, R.id.tv_title, R.id.tv_content, R.id.tv_time));
        assertFalse(row.findViewById(R.id.iv).isShown());
        // Cancelling on the first pass must keep the note; confirming on the second pass deletes
        // it.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertEquals(1, notes().size());
            click(row);
            assertEquals("点击确定即可删除该笔记", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
        }
        assertEquals(0, notes().size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The list empties only later, hence the wait.
        await(() -> ((ViewGroup) main.findViewById(R.id.write_rec)).getChildCount() == 0);
        click(main.findViewById(R.id.ic_add));
        started(AddWriteActivity.class);
    }

    @Test
    public void noteIsSavedWithPictureOnlyWithTitleAndContent() {
        AddWriteActivity write = Robolectric.buildActivity(AddWriteActivity.class).setup().get();
        String today = new SimpleDateFormat("yyyy/MM/dd EEEE", Locale.CHINA).format(new Date());
        assertEquals("编辑笔记" + today, text(write, R.id.tv_title, R.id.rj_time));
        assertTrue(write.findViewById(R.id.iv_title_right).isShown());
        click(write.findViewById(R.id.con_title_search));
        ShadowActivity.PermissionsRequest request = shadowOf(write).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given here for both requested permissions.
        write.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("未获取到权限，请前往设置手动配置权限", ShadowToast.getTextOfLatestToast());
        // Drops the earliest start-for-result entry, so the next read returns the activity that
        // the jia tap starts.
        shadowOf(write).getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(write.findViewById(R.id.jia));
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning a content URI shows the picture and hides jia.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://p/1")));
        assertTrue(write.findViewById(R.id.user_pic).isShown());
        assertFalse(write.findViewById(R.id.jia).isShown());
        String[] toasts = {"请输入标题", "请输入内容", "保存成功"};
        // Each save tap checks one rule in turn: no title, then no content, then success. i / 2
        // gives 0, 0 and 1 saved notes, and the loop fills the title after the first tap and the
        // content after the later taps.
        for (int i = 0; i < 3; i++) {
            click(write.findViewById(R.id.iv_title_right));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(i / 2, notes().size());
            ((TextView) write.findViewById(i == 0 ? R.id.rj_tit : R.id.rj_con)).setText("晚安");
        }
        assertTrue(write.isFinishing());
        WriteEntity saved = notes().get(0);
        // The saved fields joined: title, content, picture URI and today's date line.
        assertEquals("晚安晚安content://p/1" + today, saved.writeName + saved.writeContent + saved.writeUrl + saved.writeTime);
    }

    @Test
    public void mineKeepsSettingClearsCacheAndOpensScreens() throws Exception {
        File cached = new File(app.getCacheDir(), "cached");
        // 2 << 20 is 2,097,152 zero bytes, exactly 2 MiB, which the page shows as 2.0M.
        Files.write(cached.toPath(), new byte[2 << 20]);
        MainActivity main = tab(3);
        CompoundButton personalised = main.findViewById(R.id.st_gxh);
        assertTrue(personalised.isChecked());
        click(personalised);
        // A fresh main screen reads the switch back unchecked, so the setting persists across
        // screens.
        assertFalse(((CompoundButton) tab(3).findViewById(R.id.st_gxh)).isChecked());
        assertEquals("2.0M", text(main, R.id.tv_cache_size));
        click(main.findViewById(R.id.ll_mine_clear));
        assertFalse(cached.exists());
        // Only sizes above 0 and under 1 MiB print in KB, so zero bytes falls to the megabyte
        // branch and prints 0.0M.
        assertEquals("0.0M", text(main, R.id.tv_cache_size));
        assertEquals("已经清理干净了", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.ll_mine_message));
        started(FeedbackActivity.class);
        click(main.findViewById(R.id.ll_mine_about_us));
        started(AboutActivity.class);
        click(main.findViewById(R.id.ll_mine_tiaokuan));
        // Each document must show its heading, then its text with the {app} and {company}
        // placeholders filled.
        assertTrue(document().matches("用户协议\\s+欢迎使用夜色之音。夜色之音由示例网络工作室提供.*"));
        click(main.findViewById(R.id.ll_mine_yinsi));
        assertTrue(document().matches("隐私政策\\s+示例网络工作室重视您的隐私。夜色之音.*"));
    }

    private String document() {
        Activity screen = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class,
                started(UserPrivacyOrAgreementActivity.class)).setup().get();
        // Reads the document text as the first child of the content view's first child.
        return text(((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0), 0);
    }

    /** Starts the app at its launcher screen, saves target/screen.png and prints the texts shown. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Start {
        @Test
        public void start() throws Exception {
            MainActivity main = tab(0);
            row(main, R.id.rv03, 0);
            View screen = main.getWindow().getDecorView();
            idle(1);
            // 720 by 1280 pixels is the 360 by 640 dp qualifier at xhdpi's scale of 2.
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
            // innerText gives the visible texts of the view tree.
            System.out.println(shadowOf(screen).innerText());
        }
    }
}
