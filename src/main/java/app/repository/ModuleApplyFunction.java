/*
 * Lets resolveLocalOrder be passed wherever an RxJava Function is expected: the repository, the
 * databases and the lists are bound once at construction, and only the Bill varies from call to
 * call.
 */
package app.repository;

import app.db.EcrLastUpdateDb;
import app.db.OrderDb;
import app.db.OrderLockDb;
import app.db.ReservationDb;
import app.order.Bill;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Captures thirteen values at creation and forwards every input to
 * OrderDataRepository.resolveLocalOrder along with those same values.
 */
public final  class ModuleApplyFunction implements Function {
  /**
   * All fields are public and final, but the lists are held by reference, so changes made to them
   * elsewhere after construction are visible to later apply calls.
   */
  public final OrderDataRepository config;

  public final OrderLockDb settings;

  public final OrderDb provider;

  public final List modulesA;

  public final List modulesB;

  public final List modulesC;

  public final List modulesD;

  public final List modulesE;

  public final List modulesF;

  public final EcrLastUpdateDb component;

  public final List extras;

  public final ReservationDb mapper;

  public final List handlers;

  public ModuleApplyFunction(OrderDataRepository config, OrderLockDb settings,
      OrderDb provider, List modulesA, List modulesB, List modulesC, List modulesD,
      List modulesE, List modulesF, EcrLastUpdateDb component, List extras,
      ReservationDb mapper, List handlers) {
    this.config = config;
    this.settings = settings;
    this.provider = provider;
    this.modulesA = modulesA;
    this.modulesB = modulesB;
    this.modulesC = modulesC;
    this.modulesD = modulesD;
    this.modulesE = modulesE;
    this.modulesF = modulesF;
    this.component = component;
    this.extras = extras;
    this.mapper = mapper;
    this.handlers = handlers;
  }

  @Override
  public final Object apply(Object input) {
    // The input is cast to Bill first, so a value of any other type throws ClassCastException
    // before resolveLocalOrder runs; the Bill is always the last argument.
    return OrderDataRepository.resolveLocalOrder(config, settings, provider, modulesA, modulesB, modulesC, modulesD, modulesE, modulesF, component, extras, mapper, handlers, (Bill)input);
  }
}
