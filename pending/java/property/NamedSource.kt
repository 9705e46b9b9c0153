/*
 * Joins Named<R> with j6.Function<R> under one type parameter and adds no members.
 */
package property

import j6.Function

interface NamedSource<R> : Named<R>, Function<R>
