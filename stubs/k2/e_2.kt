// Adapter: the app's short name for com.google.gson.Gson (final, so wrapped).
package k2

import com.google.gson.Gson
import java.lang.reflect.Type

class e_2 {
    private val gson = Gson()
    fun s(value: Any?): String = gson.toJson(value)
    fun <T> i(json: String?, type: Type): T = gson.fromJson(json, type)
}
