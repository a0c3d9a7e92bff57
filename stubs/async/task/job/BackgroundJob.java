package async.task.job;

/**
 * Stand-in for the outside async library's job type: work run after a download, on its worker.
 */
public interface BackgroundJob {
    void execute();
}
