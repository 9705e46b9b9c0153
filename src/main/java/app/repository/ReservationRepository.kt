/*
 * Assembles Reservation objects from several DAOs by reading reservation rows, their answer rows
 * and the question rows those answers point to, and joining them in memory by id. Single lookups
 * pair one reservation with its answers. Table lookups follow a table's idNextReservation into
 * that same lookup. List calls collect reservation ids, reload the full reservations by id, then
 * pair them with all tables as ReservationUi. Answers are loaded in bulk for a batch, and each
 * reservation keeps only those whose idReservation equals its id.
 */
package app.repository

import app.dao.BaseTableDao
import app.dao.OrderDao
import app.dao.ReservationAnswerDao
import app.dao.ReservationDao
import app.dao.ReservationQuestionDao
import app.db.ReservationAnswerDb
import app.db.ReservationDb
import app.db.ReservationQuestionDb
import app.db.TableDb
import app.error.ItemNotFoundException
import app.order.Reservation
import app.order.ReservationAnswer
import app.order.ReservationQuestion
import app.order.ReservationUi
import app.util.Optional
import data.access.ProfileRepository
import io.reactivex.Scheduler
import h5.r_2

class ReservationRepository(private val databaseScheduler: Scheduler,
                            private val reservationDao: ReservationDao,
                            private val reservationAnswerDao: ReservationAnswerDao,
                            private val reservationQuestionDao:ReservationQuestionDao,
                            private val tableDao: BaseTableDao,
                            private val orderDao: OrderDao):
    ProfileRepository
{

    override fun findProfiles(profileId: String?): r_2<Optional<Reservation>> =
        if (profileId == null) {
            // A null id gives an absent Optional and skips every DAO call.
            r_2.l(Optional.absent<Reservation>())
        } else {
            // The lambda joins the reservation row with its answer list, dropping null entries
            // (answers whose question was not found) before mapping.
            r_2.C(
                reservationDao.reservationById(profileId)
                    .f(databaseScheduler)
                    .g(r_2.f(ItemNotFoundException("idReservation not found"))),
                loadAnswersForReservation(profileId)
            ) { reservation, questionAnswerList ->

                Optional.of(reservation.toReservationDetail(questionAnswerList.filterNotNull()))
            }
            .p { Optional.absent<Reservation>() }
        }

    // The parameter is used as a table id. The table row is read and its idNextReservation is
    // handed to findProfiles, so a null next-reservation id ends as an absent Optional.
    override fun findReservationByTable(profileId: String?): r_2<Optional<Reservation>> =
        if (profileId == null) {
            r_2.l(Optional.absent<Reservation>())
        } else {
            tableDao.tableById(profileId)
                .f(databaseScheduler)
                .g(r_2.f(ItemNotFoundException("idTable not found")))
                .h { table ->
                    findProfiles(table.idNextReservation)
                }

        }


    // A null profileId lists all reservations, while a non-null one narrows them through
    // reservationsFor. Both branches keep only the ids and reload full reservations through
    // findProfilesByIds, so answers are attached before pairing with every table.
    override fun listProfiles(profileId: String?): r_2<List<ReservationUi>> =
        if (profileId == null) {
            reservationDao.reservations()
                .u(databaseScheduler)
                .h {
                    val idList = it.map { it.id }
                    r_2.C(findProfilesByIds(idList), tableDao.tables()) { reservations, tables ->
                        reservations.matchTablesToReservations(tables)
                    }
                }

        } else {
            reservationDao.reservationsFor(profileId)
                .u(databaseScheduler)
                .h {
                    val idList = it.map { it.id }
                    r_2.C(findProfilesByIds(idList), tableDao.tables()) { reservations, tables ->
                        reservations.matchTablesToReservations(tables)
                    }
                }
        }


    // Answers for the whole batch come from one reservationAnswersByIds call, and the full list
    // goes to each reservation. toReservationDetail then keeps only that reservation's answers, so
    // the filtering work per reservation grows with the batch size.
    override fun findProfilesByIds(idList: List<String>): r_2<List<Reservation>> =
        reservationDao.reservationsByIds(idList)
            .u(databaseScheduler)
            .h { reservations ->

                loadAnswersForIds(reservations.map { it.id })
                    .m { questions ->
                        reservations.map { reservation ->
                            reservation.toReservationDetail(questions.filterNotNull())
                        }
                    }

            }

    // Pairs each reservation with the tables it is booked for; reservations without tables are dropped.
    private fun List<Reservation>.matchTablesToReservations(tables: List<TableDb>) =
        map { reservation ->
            ReservationUi(reservation, tables.filter { it.idNextReservation == reservation.id })
        }.filter { it.tableList.isNotEmpty() }

    // Answers are filtered to this reservation's id and then rebuilt field by field into new
    // ReservationAnswer instances.
    private fun ReservationDb.toReservationDetail(questionAnswerList:List<ReservationAnswer>) =
        Reservation(
            id,
            status,
            questionAnswerList.filter { it.idReservation == id }
                .map { ReservationAnswer(it.id, it.idReservation, it.reservationQuestion, it.response) },
            name,
            contact,
            search,
            note,
            guests,
            startDate
        )

    // Combines an answer row with the question row it references, embedding a ReservationQuestion
    // built from the question's id, text and order.
    private fun ReservationAnswerDb.toRegistrationAnswerDetail(question:ReservationQuestionDb) =
        ReservationAnswer(
            id,
            idReservation,
            ReservationQuestion(question.id, question.question, question.order),
            response
        )

    // Reads one reservation's raw answer rows, then resolves their questions through
    // loadQuestionAnswers, as loadAnswersForIds does for a list of ids.
    private fun loadAnswersForReservation(reservationId:String): r_2<List<ReservationAnswer?>> =
        reservationAnswerDao.reservationAnswers(reservationId)
            .u(databaseScheduler)
            .h(::loadQuestionAnswers)

    private fun loadAnswersForIds(idList:List<String>): r_2<List<ReservationAnswer?>> =
        reservationAnswerDao.reservationAnswersByIds(idList)
            .u(databaseScheduler)
            .h(::loadQuestionAnswers)

    // Answers whose question can't be found are mapped to null.
    private fun loadQuestionAnswers(answerList:List<ReservationAnswerDb>): r_2<List<ReservationAnswer?>> =
        reservationQuestionDao.reservationQuestionsByIds(answerList.map { it.idReservationQuestion })
            .m { questionList ->
                answerList.map { questionAnswer ->
                    questionList.find { it.id == questionAnswer.idReservationQuestion }
                            ?.let { questionAnswer.toRegistrationAnswerDetail(it) }
                }
            }
}
