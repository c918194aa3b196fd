/*
 * Static entry points that forward to flow_JNI: they set and read a process-wide connection
 * manager, asset accessor and JVM handle, look up native type info by name, and test whether a
 * Block or Edge is an instance of a named type.
 */
package com.ixvano.flow;

public class flow_ implements flow_Constants {

  public static Object getConnectionManager() {
    return flow_JNI.getConnectionManager();
  }

  public static SWIGTYPE_p_JavaVM getJvm() {
    long cPtr = flow_JNI.getJvm();
    // A native address of 0 becomes null; otherwise the returned wrapper does not own the JavaVM.
    return (cPtr == 0) ? null : new SWIGTYPE_p_JavaVM(cPtr, false);
  }

  public static String getNativeTypeInfo(String name) {
    return flow_JNI.getNativeTypeInfo(name);
  }

  public static boolean isinstance(Block node, String typeName) {
    // A null node is passed as address 0 through Block.getCPtr.
    return flow_JNI.isinstance__SWIG_0(Block.getCPtr(node), node, typeName);
  }

  public static void setAssetAccessor(Object objConnectionManager) {
    flow_JNI.setAssetAccessor(objConnectionManager);
  }

  public static void setConnectionManager(Object objConnectionManager) {
    flow_JNI.setConnectionManager(objConnectionManager);
  }

  public static void setJvm(SWIGTYPE_p_JavaVM vm) {
    flow_JNI.setJvm(SWIGTYPE_p_JavaVM.getCPtr(vm));
  }

  public static boolean isinstance(Edge edge, String typeName) {
    return flow_JNI.isinstance__SWIG_1(Edge.getCPtr(edge), edge, typeName);
  }

}
