package app.db

import java.util.Date

data class OrderLockDb(
        val id: String,
        val idUser: String?,              //USER BLOCCANTE
        val idDevice: String,             //DISPOSITIVO BLOCCANTE
        val deviceDesc: String?,          //DESCRIZIONE DISPOSITIVO BLOCCANTE
        val ownerIdDevice: String?,		//DEVICE DISPOSITIVO BLOCCANTE
        val type: OrderLockType,          //TIPO/SCOPO BLOCCO
        val operation: OrderLockOperation,//OPERAZIONE
        val state: OrderLockState,        //STATO
        val lockTime: Date,               //ORARIO CREAZIONE BLOCCO
        val idRoom: String?,        //SALA BLOCCATA
        val payment: OrderPaymentDb?,
        val paymentEmail: String?,
        val paymentDocumentType: String?
)
{
    enum class OrderLockType {
        EDIT, MOVE, PAY, PAY_SEPARATE, PAY_SHARED, DELETED, CLOSED, PAY_EXTERNAL
    }
    enum class OrderLockState {
        WORKING, RELEASING, SENDING
    }
    enum class OrderLockOperation {
        PENDING, STARTED, COMPLETED, CANCELED
    }
}
