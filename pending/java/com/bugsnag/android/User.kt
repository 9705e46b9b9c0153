package com.bugsnag.android

import android.util.JsonReader

/**
 * User information to identify a customer
 * @param id the user id
 * @param email user's email
 * @param name user's name
 */
class User internal constructor(
    /**
     * User id
     */
    val id: String? = null,

    /**
     * User email
     */
    val email: String? = null,

    /**
     * User name
     */
    val name: String? = null
) : d2_2.a_2 {

    /**
     * Equal only when the runtime class matches exactly and all three fields match. Two users with
     * every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as User

        if (id != other.id) return false
        if (email != other.email) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Kept in step with equals. A null field adds 0, so equal users always hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toStream(writer: d2_2) {
        writer.g()
        writer.v("id").P(id)
        writer.v("email").P(email)
        writer.v("name").P(name)
        writer.q()
    }

    companion object {
        /**
         * Expects the reader at the start of an object. Keys that are absent leave their field
         * null, and unknown keys are skipped.
         */
        fun fromJson(reader: JsonReader): User {
            reader.beginObject()

            var id: String? = null
            var email: String? = null
            var name: String? = null
            while (reader.hasNext()) {
                val key = reader.nextName()
                // Every value is consumed as a string, whether its key is known or not
                val value = reader.nextString()
                when (key) {
                    "id" -> id = value
                    "email" -> email = value
                    "name" -> name = value
                }
            }

            // The user is built before endObject, so nothing is returned if the object does not
            // close properly.
            val user = User(id, email, name)
            reader.endObject()
            return user
        }
    }
}
