// A host tool, not a test: runs the app's own Application and launcher activity under Robolectric
// for a person (README "Run the app"), prints the screen and takes actions from a script. Its name
// matches none of surefire's default includes (Test*, *Test, *Tests, *TestCase), so `mvn verify`
// neither runs nor reports it; `-Dtest=AppLauncher` does. It plays the host's part only: views,
// menus, back, and what a device delivers (NSD, scans, other apps' results, services, notifications).
package launcher

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Message
import android.os.Parcel
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.animation.Animation
import android.widget.AbsListView
import android.widget.AbsSeekBar
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.l_2
import app.model.s0_2
import app.nexi.NexiPayment
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import fenlevia.CashRegisterStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    private class Miss(message: String) : Exception(message)

    private val app = RuntimeEnvironment.getApplication()
    private val pkg = app.packageName
    private lateinit var activity: ActivityController<Activity>
    private val services = mutableMapOf<String, ServiceController<Service>>()
    private val started = mutableListOf<Intent>() // other apps' activities the app started
    private var host = System.getProperty("cashregister.host", "127.0.0.1")
    private var port = Integer.getInteger("cashregister.port", 61681)
    private var standIn: CashRegisterStandIn? = null
    private val announced = mutableMapOf<String, NsdServiceInfo>()
    private val told = mutableSetOf<Pair<Any, String>>() // (NSD listener, service name), (network callback, "wifi") already delivered
    private var toasts = 0
    private var starts = 0
    private var notes = ""
    private var idledAt = System.currentTimeMillis()
    private val animations = mutableMapOf<View, Animation>() // view animations running
    private val animationEnd = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }

    @Test
    fun run() {
        if (System.getProperty("log") != null) ShadowLog.stream = System.out
        standIn = if (System.getProperty("cashregister.start").isNullOrEmpty()) null
            else CashRegisterStandIn.start(0).also { host = "127.0.0.1"; port = it.port() }
        println("cash register: $host:$port" + if (standIn != null) " (stand-in started in-process)" else "")
        // permissions the waiter granted when the app asked for them first
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty())
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w411dp-h891dp-xxhdpi")) // a phone
        when (System.getProperty("terminal")) { // the device's card terminal: the PAX app installed, or a Poynt device
            "pax" -> ComponentName("com.pax.cards", "com.pax.cards.PaymentActivity").let {
                shadowOf(app.packageManager).addActivityIfNotPresent(it)
                shadowOf(app.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("pax"); addDataAuthority("payment", null) })
            }
            "poynt" -> ShadowBuild.setModel("Poynt-P61B")
        }
        val launch = app.packageManager.getLaunchIntentForPackage(pkg) ?: error("no MAIN/LAUNCHER activity")
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        guard { activity.setup(); settle() }
        print()
        val lines = LinkedBlockingQueue<String>()
        val end = String() // end-of-input mark, compared by identity
        System.getProperty("script")?.let { s ->
            thread(isDaemon = true) { (if (s == "-") System.`in` else File(s).inputStream()).bufferedReader().forEachLine(lines::put); lines.put(end) }
        } ?: lines.put(end)
        while (true) {
            val line = lines.poll() ?: run { guard { step(25) }; null } ?: continue
            if (line === end) break
            if (line.isBlank() || line.trimStart().startsWith("#")) continue
            println("> ${line.trim()}")
            val (cmd, arg) = line.trim().split(Regex("\\s+"), 2).let { it[0].lowercase() to it.getOrElse(1) { "" } }
            guard { act(cmd, arg); settle() }
            if (activity.get().isFinishing) { println("(the activity finished: the app is closed)"); break }
            print()
        }
        standIn?.close()
    }

    private fun guard(block: () -> Unit) = try { block() } catch (e: Miss) { println("! ${e.message}") } catch (e: Throwable) {
        println("! the app threw: " + e.stackTraceToString().lines().filterNot { Regex("\tat (org.junit|org.robolectric.internal|java.base/)").containsMatchIn(it) }.joinToString("\n"))
    }

    private fun act(cmd: String, arg: String) {
        when (cmd) {
            "tap" -> click(target(arg), long = false)
            "long-press" -> click(target(arg), long = true)
            "type" -> {
                val i = arg.indexOf('=').takeIf { it > 0 } ?: throw Miss("type <field> = <text>")
                val field = find(arg.substring(0, i).trim()) { it is EditText } as EditText
                if (!field.isEnabled) throw Miss("the field is disabled")
                field.requestFocus(); field.setText(arg.substring(i + 1).trim()); field.setSelection(field.length())
            }
            "pick" -> pick(arg)
            "pull" -> pull(arg)
            "turn" -> turn(arg)
            "menu" -> menu(arg)
            "back" -> press(roots().last(), KeyEvent.KEYCODE_BACK) // as the device's back key: to the window on top
            "enter" -> press(roots().last(), KeyEvent.KEYCODE_ENTER) // the keyboard's enter key, to the focused field (a search submits)
            "wait" -> step(arg.toLongOrNull() ?: throw Miss("wait <ms>"))
            "print" -> Unit
            "announce" -> announce(arg)
            "scan" -> scan(arg)
            "payment-result" -> payment(arg.split(Regex("\\s+"), 3))
            "notification" -> {
                val all = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
                val n = arg.toIntOrNull()?.let { all.getOrNull(it) } ?: all.firstOrNull { noteText(it).contains(arg, true) }
                (n ?: throw Miss("no notification \"$arg\"")).contentIntent?.send() ?: throw Miss("it opens nothing")
            }
            "stand-in" -> println(standIn?.let { s -> when (arg) { // stop, start: the register's program closed, opened again on its port
                "stop" -> { s.close(); "(the stand-in stopped)" }
                "start" -> { s.close(); standIn = CashRegisterStandIn.start(port); "(the stand-in started again on $port, its data as loaded)" }
                else -> s.command(arg)
            } } ?: "! no in-process stand-in (-Dcashregister.start=true)")
            else -> throw Miss("unknown action \"$cmd\"")
        }
    }

    // ---------------------------------------------------------------- time and host deliveries

    /** Runs the main looper (its clock kept to real time) while background threads work, for ms. */
    private fun step(ms: Long) {
        val until = System.currentTimeMillis() + ms
        do {
            pump(); ended()
            val now = System.currentTimeMillis()
            ShadowLooper.idleMainLooper(now - idledAt, MILLISECONDS); idledAt = now
            // scrolls run on drawing, which Robolectric doesn't do (a pager's page change, a drawer's slide, ...)
            roots().forEach { root -> all(root, false, true).forEach { it.computeScroll() } }
            ended(); pump()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < until)
    }

    private fun settle() = step(250)

    /** A drawn frame tells a view that its animation ended (a pull-to-refresh's spinner set, ...); Robolectric runs
     *  view animations but draws no frames, so this tells it. */
    private fun ended() {
        roots().forEach { root -> all(root, false, true).forEach { v -> v.animation?.takeIf { !it.hasEnded() }?.let { animations[v] = it } } }
        animations.entries.removeIf { (v, a) -> (v.animation !== a || a.hasEnded()).also { done ->
            if (done && a.hasEnded() && v.animation.let { it == null || it === a }) animationEnd.invoke(v) } }
    }

    /** What the device does on its own: Wi-Fi and NSD answers, services started/stopped, activities started. */
    private fun pump() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = cm.allNetworks.first { cm.getNetworkInfo(it)?.type == ConnectivityManager.TYPE_WIFI }
        shadowOf(cm).networkCallbacks.toList().forEach { if (told.add(it to "wifi")) it.onAvailable(wifi) } // the device is on Wi-Fi
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        for ((name, info) in announced) {
            nsd.getDiscoveryListeners(TYPE)?.forEach {
                if (told.add(it to name)) it.onServiceFound(NsdServiceInfo().apply { serviceName = name; serviceType = TYPE })
            }
            nsd.getResolveListeners(info)?.forEach { if (told.add(it to name)) it.onServiceResolved(info) }
        }
        val sh = shadowOf(app)
        while (true) {
            val i = sh.nextStartedService ?: break
            val name = app.packageManager.resolveService(i, 0)?.serviceInfo?.name ?: continue
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, i).create() }
                .withIntent(i).startCommand(0, ++starts)
        }
        while (true) {
            val i = sh.nextStoppedService ?: break
            services.remove(app.packageManager.resolveService(i, 0)?.serviceInfo?.name)?.destroy()
        }
        services.entries.removeIf { (_, s) -> shadowOf(s.get()).isStoppedBySelf.also { if (it) s.destroy() } }
        while (true) {
            val i = sh.nextStartedActivity ?: break
            if (app.packageManager.resolveActivity(i, 0)?.activityInfo?.name == activity.get().javaClass.name) {
                println("(the app's activity gets a new intent: $i)"); returning { activity.newIntent(i) }
            } else { println("(the app started another app: $i extras ${i.extras?.keySet().orEmpty().toList()})"); started += i }
        }
    }

    /** The app comes back to the front after another app (payment terminal): stop, restart, deliver, resume. */
    private fun returning(deliver: () -> Unit) {
        activity.pause().stop().restart(); deliver(); activity.resume().topActivityResumed(true)
    }

    private fun announce(arg: String) {
        val at = Regex("(\\S+):(\\d+)$").find(arg)
        val name = (if (at != null) arg.substring(0, at.range.first) else arg).trim().ifEmpty { "Cassa" }
        announced[name] = NsdServiceInfo().apply {
            serviceName = name; serviceType = TYPE
            this.host = InetAddress.getByName(at?.groupValues?.get(1) ?: this@AppLauncher.host)
            this.port = at?.groupValues?.get(2)?.toInt() ?: this@AppLauncher.port
        }
        told.removeIf { it.second == name }
        println("(announced \"$name\" at ${announced[name]!!.host.hostAddress}:${announced[name]!!.port})")
    }

    /** As the scanner library's decoder thread hands a result to the barcode view shown. */
    private fun scan(text: String) {
        val view = roots().reversed().flatMap { all(it) }.firstOrNull { it is BarcodeView } ?: throw Miss("no barcode view on screen")
        val result = BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
        (BarcodeView::class.java.getDeclaredField("resultCallback").apply { isAccessible = true }.get(view) as android.os.Handler.Callback)
            .handleMessage(Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result))
    }

    /** nexi COMPLETED|FAILED|cancel [card type]: result 6454; pax APPROVED|DECLINED [receipt]: a new intent. */
    private fun payment(a: List<String>) {
        when (a[0].lowercase()) {
            "nexi" -> {
                val status = a.getOrNull(1) ?: throw Miss("payment-result nexi COMPLETED|FAILED|cancel [VISA|...]")
                val data = if (status.equals("cancel", true)) null else Intent().putExtra("PAYMENT", nexiPayment(status, a.getOrNull(2)))
                returning { shadowOf(activity.get()).internalCallDispatchActivityResult(null, 6454, if (data == null) 0 else -1, data) }
            }
            "pax" -> {
                val s = { n: String -> app.getString(app.resources.getIdentifier(n, "string", pkg)) }
                val i = Intent(Intent.ACTION_VIEW, Uri.Builder().scheme(s("pax_cards_result_intent_data_scheme"))
                    .authority(s("pax_cards_result_intent_data_authority")).appendQueryParameter("result", a.getOrElse(1) { "APPROVED" }).build())
                a.getOrNull(2)?.let { r ->
                    val f = File.createTempFile("receipt", ".json").apply { writeText(org.json.JSONObject().put("receipt", r).toString()) }
                    i.putExtra("extendedUri", Uri.fromFile(f))
                }
                returning { activity.newIntent(i) }
            }
            else -> throw Miss("payment-result nexi|pax ...")
        }
    }

    /** The payment the app sent, handed back as the terminal app does: with its status and transaction. */
    private fun nexiPayment(status: String, card: String?): NexiPayment {
        val sent = started.lastOrNull { it.hasExtra("PAYMENT") }?.getParcelableExtra<NexiPayment>("PAYMENT") ?: NexiPayment()
        val p = Parcel.obtain()
        sent.writeToParcel(p, 0); p.setDataPosition(0)
        p.readString(); p.readValue(null); p.readString() // reference id, amount, currency stay
        p.setDataSize(p.dataPosition())
        p.writeString(status.uppercase().takeIf { it == "COMPLETED" })
        p.writeTypedList(listOfNotNull(card?.let { s0_2(s0_2.FundingSource(s0_2.Card(l_2.valueOf(it.uppercase())))) }))
        p.setDataPosition(0)
        return NexiPayment.CREATOR.createFromParcel(p).also { p.recycle() }
    }

    // ---------------------------------------------------------------- views

    /** The windows shown, bottom to top: the activity's first, then dialogs and popups as added. */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        .filter { it.isShown }.sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }

    private fun shown(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    /** The views shown in v's tree: in sight (clip), or also those scrolled out of sight; also those under a drawer (under). */
    private fun all(v: View, clip: Boolean = true, under: Boolean = false): List<View> = if (!(if (clip) shown(v) else v.isShown)) emptyList()
        else listOf(v) + if (v is ViewGroup) kids(v, under).flatMap { all(it, clip, under) } else emptyList()

    /** v's children; of a drawer layout with a drawer out, only the drawer, which covers the rest (a tap there closes it). */
    private fun kids(v: ViewGroup, under: Boolean = false) = (0 until v.childCount).map { v.getChildAt(it) }
        .let { cs -> if (v !is DrawerLayout || under) cs else cs.filter { runCatching { v.isDrawerVisible(it) }.getOrDefault(false) }.ifEmpty { cs } }

    private fun idName(id: Int) = if (id ushr 24 != 0x7f && id ushr 24 != 0x01) null else runCatching { app.resources.getResourceEntryName(id) }.getOrNull()

    private fun labels(v: View) = listOfNotNull((v as? TextView)?.text, v.contentDescription, (v as? TextView)?.hint, navName(v))
        .map { it.toString() }.filter { it.isNotBlank() }

    /** "navigation" for a toolbar's navigation button (the drawer's, or the back arrow), which has no text nor id. */
    private fun navName(v: View) = "navigation".takeIf { v is ImageButton && v.drawable != null && v.drawable === (v.parent as? Toolbar)?.navigationIcon }

    /** A view of the top window (the one that takes touches), by id name (a leading # forces the id)
     *  or by text; in sight, else scrolled into view first, as a person scrolls to it. */
    private fun find(t: String, ok: (View) -> Boolean = { true }): View =
        find(t, ok, true) ?: find(t, ok, false)?.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); settle() }
        ?: throw Miss("nothing in the top window matches \"$t\"")

    private fun find(t: String, ok: (View) -> Boolean, clip: Boolean): View? {
        val vs = all(roots().last(), clip).filter(ok)
        return vs.firstOrNull { idName(it.id) == t.removePrefix("#") } ?: if (t.startsWith("#")) null
            else vs.firstOrNull { v -> labels(v).any { it.equals(t, true) } } ?: vs.firstOrNull { v -> labels(v).any { it.contains(t, true) } }
    }

    private fun click(v: View, long: Boolean) {
        var c: View? = v
        while (c != null && !(if (long) c.isLongClickable else c.isClickable)) c = c.parent as? View
        val target = c ?: v
        if (!target.isEnabled) throw Miss("\"$v\" is disabled")
        if (long) target.performLongClick() else target.performClick()
    }

    private fun rows(list: ViewGroup): List<Pair<Int, View>> = (0 until list.childCount).map { list.getChildAt(it) }.filter { shown(it) }
        .map { (if (list is RecyclerView) list.getChildAdapterPosition(it) else (list as AbsListView).getPositionForView(it)) to it }
        .sortedBy { it.first }

    private fun rowText(row: View): String = all(row).mapNotNull {
        when (it) {
            is EditText -> "[${it.text}]"
            is CompoundButton -> "[${if (it.isChecked) "x" else " "}] ${it.text}".trim()
            is TextView -> it.text.toString().takeIf { t -> t.isNotBlank() }
            else -> null
        }
    }.joinToString(" | ").replace('\n', ' ')

    /** <text|#id>, or <row> / <text|#id>: a view in a list row (a row as pick names it), as a person taps a row's own button. */
    private fun target(arg: String): View = if (" / " !in arg) find(arg) else row(arg.substringBeforeLast(" / ")).second.let { row ->
        find(arg.substringAfterLast(" / ").trim(), { v -> generateSequence(v) { it.parent as? View }.any { it == row } })
    }

    /** pick [#list] <index|text>: a row of the first list in the top window, or of the list named. */
    private fun pick(arg: String) {
        val (pos, v) = row(arg)
        val list = v.parent
        if (list is AbsListView) { list.performItemClick(v, pos, list.adapter.getItemId(pos)); return }
        (if (v.isClickable) v else all(v).firstOrNull { it.isClickable })?.performClick() ?: throw Miss("row $pos takes no tap")
    }

    /** [#list] <index|text>: (adapter position, row view) of a shown list row, scrolled into view by index. */
    private fun row(arg: String): Pair<Int, View> {
        val listId = arg.takeIf { it.startsWith("#") }?.substringBefore(' ')?.drop(1)
        val what = if (listId != null) arg.substringAfter(' ', "").trim() else arg.trim()
        val lists = all(roots().last()).filter { (it is RecyclerView || it is AbsListView) && (listId == null || idName(it.id) == listId) }
        val index = what.toIntOrNull()
        for (list in lists) {
            var row = if (index != null) rows(list as ViewGroup).firstOrNull { it.first == index }
                else rows(list as ViewGroup).firstOrNull { rowText(it.second).contains(what, true) }
            if (row == null && index != null && list is RecyclerView && index < (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(index); settle(); row = rows(list).firstOrNull { it.first == index }
            }
            if (row == null) { if (index != null) break else continue }
            return row
        }
        throw Miss("no list row \"$what\"")
    }

    /** pull [#id]: a finger drags a pull-to-refresh view (the first in the top window, or the one named) down and lets go. */
    private fun pull(t: String) {
        val v = all(roots().last()).firstOrNull { it is SwipeRefreshLayout && (t.isEmpty() || idName(it.id) == t.removePrefix("#")) }
            ?: throw Miss("no pull-to-refresh view $t")
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val (x, y, dy) = Triple(at[0] + v.width / 2f, at[1] + 10f, 200 * app.resources.displayMetrics.density)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, d: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + d, 0).let { v.rootView.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0f); (1..10).forEach { touch(MotionEvent.ACTION_MOVE, dy * it / 10) }; touch(MotionEvent.ACTION_UP, dy)
    }

    /** A key pressed and let go, to v (a window's root: its focused view). */
    private fun press(v: View, key: Int) {
        v.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key)); v.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
    }

    /** turn <picker> = <shown value|number>: the picker's wheel turned a step at a time (its up/down keys), so its listener runs. */
    private fun turn(arg: String) {
        val i = arg.indexOf('=').takeIf { it > 0 } ?: throw Miss("turn <picker> = <value>")
        val p = find(arg.substring(0, i).trim()) { it is NumberPicker } as NumberPicker
        val want = arg.substring(i + 1).trim()
        val shown = { v: Int -> p.displayedValues?.getOrNull(v - p.minValue) ?: "$v" }
        val values = p.minValue..p.maxValue
        val to = values.firstOrNull { shown(it).equals(want, true) } ?: values.firstOrNull { shown(it).contains(want, true) }
            ?: want.toIntOrNull()?.takeIf { it in values } ?: throw Miss("the picker has no value \"$want\"")
        while (p.value != to) {
            val (from, key) = p.value to if (to > p.value) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP
            press(p, key)
            step(400) // the wheel's snap scroll
            if (p.value == from) throw Miss("the picker doesn't turn")
        }
    }

    /** menu <title|id>: an item (action or overflow) of a toolbar in the top window. */
    private fun menu(t: String) {
        for (tb in all(roots().last()).filterIsInstance<Toolbar>()) {
            val m = tb.menu
            val item = (0 until m.size()).map { m.getItem(it) }
                .firstOrNull { it.isVisible && ("${it.title}".equals(t, true) || idName(it.itemId) == t.removePrefix("#")) } ?: continue
            if (!item.isEnabled) throw Miss("menu item \"$t\" is disabled")
            m.performIdentifierAction(item.itemId, 0); return
        }
        throw Miss("no menu item \"$t\"")
    }

    // ---------------------------------------------------------------- printing

    private fun print() {
        val a = activity.get()
        val navHost = (a as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(app.resources.getIdentifier("app_nav_host_fragment", "id", pkg)) as? NavHostFragment
        val d = navHost?.navController?.currentDestination
        println("== screen: " + (d?.let { (idName(it.id) ?: it.id.toString()) + (it.label?.let { l -> " \"$l\"" } ?: "") } ?: "(no navigation destination)"))
        val rs = roots()
        rs.forEachIndexed { n, root ->
            println("-- window ${n + 1}/${rs.size}${if (n == rs.size - 1) " (top)" else ""}: ${windowName(root)}")
            dump(root)
        }
        if (ShadowToast.shownToastCount() > toasts) { toasts = ShadowToast.shownToastCount(); println("-- toast: ${ShadowToast.getTextOfLatestToast()}") }
        val ns = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
            .mapIndexed { i, n -> "-- notification $i: ${noteText(n)}" }.joinToString("\n")
        if (ns != notes) { notes = ns; if (ns.isNotEmpty()) println(ns) }
    }

    /** The activity, the dialog fragment whose window it is, or the window's title. */
    private fun windowName(root: View): String {
        val a = activity.get()
        if (root == a.window.decorView) return a.javaClass.name
        fun frags(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + frags(it.childFragmentManager) }
        return ((a as? FragmentActivity)?.let { frags(it.supportFragmentManager) }.orEmpty().filterIsInstance<DialogFragment>()
            .firstOrNull { it.dialog?.window?.decorView == root }?.javaClass?.name ?: "window ${(root.layoutParams as? WindowManager.LayoutParams)?.title}")
    }

    private fun noteText(n: android.app.Notification) =
        listOfNotNull(n.extras.getCharSequence("android.title"), n.extras.getCharSequence("android.text")).joinToString(": ")

    private fun dump(v: View) {
        if (!shown(v)) return
        val id = idName(v.id)?.let { " #$it" } ?: ""
        val off = if (v.isEnabled) "" else " (disabled)"
        fun out(kind: String, s: String) = println("  $kind$id$off " + s.replace('\n', ' '))
        when (v) {
            is RecyclerView, is AbsListView -> {
                val n = if (v is RecyclerView) v.adapter?.itemCount ?: 0 else (v as AbsListView).count
                out("list", "($n rows${((v as? RecyclerView)?.layoutManager as? GridLayoutManager)?.let { ", grid of ${it.spanCount}" } ?: ""})")
                rows(v as ViewGroup).forEach { (i, row) -> println("    $i: ${rowText(row)}") }
                return
            }
            is TabLayout -> return out("tabs", (0 until v.tabCount).joinToString(" | ") { i ->
                v.getTabAt(i)!!.let { (if (it.isSelected) "*" else "") + it.text } })
            is NumberPicker -> return out("picker", "= ${v.displayedValues?.getOrNull(v.value - v.minValue) ?: v.value}")
            is ActionMenuView -> return
            is Toolbar -> (0 until v.menu.size()).map { v.menu.getItem(it) }.filter { it.isVisible }.takeIf { it.isNotEmpty() }?.let { items -> out("toolbar", "menu: " + items
                .joinToString(", ") { "\"${it.title}\"" + (idName(it.itemId)?.let { n -> " #$n" } ?: "") + if (it.isCheckable) (if (it.isChecked) " [x]" else " [ ]") else "" }) }
            is EditText -> return out("field", "hint \"${v.hint ?: ""}\" = \"${v.text}\"")
            is CompoundButton -> return out("check", "[${if (v.isChecked) "x" else " "}] \"${v.text}\"")
            is Button -> out("button", "\"${v.text}\"")
            is TextView -> if (v.text.isNotBlank()) out(if (v.isClickable) "button" else "text", "\"${v.text}\"")
            is AbsSeekBar -> out("slider", "= ${v.progress} of ${v.max}")
            is ProgressBar -> out("progress", "")
            is ImageView -> if (v.isClickable) out("button", "[${v.contentDescription ?: navName(v) ?: "image"}]")
        }
        if (v is ViewGroup) kids(v).forEach(::dump)
    }

    private companion object {
        const val TYPE = "_fenlevia._tcp." // the type the app's NSD discovery asks for
    }
}
