// Adapter: the app's short name for com.google.gson.reflect.TypeToken. Gson only accepts direct
// subclasses of TypeToken, so this reads its own type argument and hands it to TypeToken.get.
package r2

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class a_2<T> {
    fun e(): Type = TypeToken.get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]).type
}
