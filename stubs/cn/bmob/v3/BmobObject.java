// Stand-in for the Bmob SDK's BmobObject: the base class of a table row; the rows' own columns are
// the subclass's fields.
package cn.bmob.v3;

public class BmobObject {
}
