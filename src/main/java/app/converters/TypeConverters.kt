/*
 * Converts values Room cannot store directly into column types and back: BigDecimal to a plain
 * decimal string, Date to epoch milliseconds, each enum to its text and back through valueOf, and
 * the payment object and payment-type list to and from JSON with Gson. Every write converter has a
 * read converter for the same type, and Room picks the pair by parameter and return types. The
 * scalar and enum converters map null to null in both directions. An enum pair round-trips only
 * while the enum's toString returns the constant name, because valueOf accepts names alone.
 */
package app.converters

import androidx.room.TypeConverter
import app.db.MessageDb
import app.db.OptionBindingDb
import app.db.OptionValueDb
import app.db.OrderDb
import app.db.OrderLockDb
import app.db.OrderPaymentDb
import app.db.SettingsDb
import java.math.BigDecimal
import java.util.Date
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Type converters. Used by Room to convert data from custom object to SQLite compliant type.
 * @see Date
 * @see BigDecimal
 */
class TypeConverters {
  /**
   * toPlainString keeps the scale and never uses exponent form, so 1.50 is stored as "1.50" and
   * parseBigDecimal reads it back with scale 2.
   */
  @TypeConverter fun bigDecimalToString(value : BigDecimal?) : String? = value?.toPlainString()
  /**
   * Milliseconds since the epoch; longToDate rebuilds an equal Date from the same number.
   */
  @TypeConverter fun dateToLong(value : Date?) : Long? = value?.time
  @TypeConverter fun bindingTypeToString(value : OptionBindingDb.BindingType?) : String? = value?.toString()
  @TypeConverter fun valueTypeToString(value : OptionValueDb.ValueType?) : String? = value?.toString()
  @TypeConverter fun longToDate(value: Long?) : Date? = if (value != null) Date(value) else null
  @TypeConverter fun lockOperationToString(value : OrderLockDb.OrderLockOperation?) : String? = value?.toString()
  @TypeConverter fun lockStateToString(value : OrderLockDb.OrderLockState?) : String? = value?.toString()
  @TypeConverter fun lockTypeToString(value : OrderLockDb.OrderLockType?) : String? = value?.toString()
  @TypeConverter fun homePageLayoutToString(value : SettingsDb.HomePageLayout?) : String? = value?.toString()
  @TypeConverter fun messageTypeToString(value : MessageDb.MessageType?) : String? = value?.toString()
  @TypeConverter fun orderStatusToString(value : OrderDb.OrderStatus?) : String? = value?.toString()
  @TypeConverter fun ticketStatusToString(value : OrderDb.TicketStatus?) : String? = value?.toString()
  /**
   * Serialized as a JSON array; parseItemList reads it back using the list type token.
   */
  @TypeConverter fun toJsonList(value : List<OrderPaymentDb.PaymentType>?) : String? = Gson().toJson(value)
  @TypeConverter fun toJson(value : OrderPaymentDb?) : String? = Gson().toJson(value)
  /**
   * The BigDecimal(String) constructor throws NumberFormatException for text that is not a decimal
   * number, so a malformed column fails the read.
   */
  @TypeConverter fun parseBigDecimal(value : String?) : BigDecimal? = if (value != null) BigDecimal(value) else null
  /**
   * valueOf throws IllegalArgumentException when the stored text names no constant, for example
   * after a constant is renamed; the same holds for every parse converter below.
   */
  @TypeConverter fun parseLockState(value: String?) : OrderLockDb.OrderLockState? = if (value != null) OrderLockDb.OrderLockState.valueOf(value) else null
  @TypeConverter fun parseLockType(value: String?) : OrderLockDb.OrderLockType? = if (value != null) OrderLockDb.OrderLockType.valueOf(value) else null
  @TypeConverter fun parseMessageType(value: String?) : MessageDb.MessageType? = if (value != null) MessageDb.MessageType.valueOf(value) else null
  @TypeConverter fun parseBindingType(value: String?) : OptionBindingDb.BindingType? = if (value != null) OptionBindingDb.BindingType.valueOf(value) else null
  @TypeConverter fun parseValueType(value: String?) : OptionValueDb.ValueType? = if (value != null) OptionValueDb.ValueType.valueOf(value) else null
  @TypeConverter fun parseLockOperation(value: String?) : OrderLockDb.OrderLockOperation? = if (value != null) OrderLockDb.OrderLockOperation.valueOf(value) else null
  @TypeConverter fun parseHomePageLayout(value: String?) : SettingsDb.HomePageLayout? = if (value != null) SettingsDb.HomePageLayout.valueOf(value) else null
  @TypeConverter fun parseOrderStatus(value: String?) : OrderDb.OrderStatus? = if (value != null) OrderDb.OrderStatus.valueOf(value) else null
  @TypeConverter fun parseTicketStatus(value: String?) : OrderDb.TicketStatus? = if (value != null) OrderDb.TicketStatus.valueOf(value) else null
  /**
   * The token carries the element type at runtime, which type erasure would otherwise lose, so
   * Gson builds PaymentType elements.
   */
  @TypeConverter fun parseItemList(value: String?) : List<OrderPaymentDb.PaymentType>? = Gson().fromJson(value, ItemListTypeToken().type)
  @TypeConverter fun parseItem(value: String?) : OrderPaymentDb? = Gson().fromJson(value, ItemTypeToken().type)

  /**
   * Subclassing TypeToken captures the generic argument so its type property is the full
   * parameterized type.
   */
  private class ItemTypeToken : TypeToken<OrderPaymentDb>()
  private class ItemListTypeToken : TypeToken<List<OrderPaymentDb.PaymentType>>()
}
