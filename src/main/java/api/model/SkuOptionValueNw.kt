/*
 * Pairs a record id with the id of an option value.
 */
package api.model

data class SkuOptionValueNw(val id: String, val idOptionValue: String)
