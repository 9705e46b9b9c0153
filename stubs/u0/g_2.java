// Adapter: the app's short name for androidx.room.util.TableInfo (final, so this wraps one), with
// its Column (a_2), ForeignKey (b_2) and Index (d_2), and a() for TableInfo.read.
package u0;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class g_2 {
  private final TableInfo info;

  private g_2(TableInfo info) { this.info = info; }

  public g_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
    final Map<String, TableInfo.Column> realColumns = new HashMap<>();
    for (Map.Entry<String, a_2> column : columns.entrySet()) realColumns.put(column.getKey(), column.getValue().column);
    final Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
    for (b_2 foreignKey : foreignKeys) realForeignKeys.add(foreignKey.foreignKey);
    final Set<TableInfo.Index> realIndices = new HashSet<>();
    for (d_2 index : indices) realIndices.add(index.index);
    this.info = new TableInfo(name, realColumns, realForeignKeys, realIndices);
  }

  public static g_2 a(SupportSQLiteDatabase database, String tableName) { return new g_2(TableInfo.read(database, tableName)); }

  @Override public boolean equals(Object other) { return other instanceof g_2 && info.equals(((g_2) other).info); }

  @Override public int hashCode() { return info.hashCode(); }

  @Override public String toString() { return info.toString(); }

  /**
   * a_2, b_2 and d_2 define no equals or hashCode, so two of them compare by identity, unlike
   * TableInfo.Column, ForeignKey and Index, which compare their fields; g_2.equals still compares
   * through the wrapped objects.
   */
  public static final class a_2 {
    final TableInfo.Column column;

    public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
      this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
  }

  public static final class b_2 {
    final TableInfo.ForeignKey foreignKey;

    public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
      this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
  }

  public static final class d_2 {
    final TableInfo.Index index;

    public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
      this.index = new TableInfo.Index(name, unique, columns, orders);
    }
  }
}
