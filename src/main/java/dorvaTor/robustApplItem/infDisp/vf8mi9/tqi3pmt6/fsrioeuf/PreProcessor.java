package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.fsrioeuf;

/**
 * 上传前处理文件(上传线程)
 */
public interface PreProcessor {

    /**
     * @return 实际要上传的文件路径，为空时上传原文件
     */
    String process(String filePath) throws Exception;
}
