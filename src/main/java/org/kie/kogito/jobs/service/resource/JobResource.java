/*
 * Exposes jobs over REST and runs them with Vert.x timers. schedule inserts a row as SCHEDULED and
 * sets a timer for its expiration. When the timer fires, execute claims the row by moving it to
 * RUNNING, POSTs it to the callback endpoint, and records EXECUTED or ERROR from the answer.
 * cancel and execute both update only rows that are still SCHEDULED, so whichever runs first wins
 * and the other changes nothing.
 */
package org.kie.kogito.jobs.service.resource;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.mutiny.pgclient.PgPool;
import io.vertx.mutiny.sqlclient.Row;
import io.vertx.mutiny.sqlclient.RowSet;
import io.vertx.mutiny.sqlclient.Tuple;

/**
 * The job service API. A job is a row of the job table: when its expiration time comes it is
 * POSTed to its callback endpoint, and its status records whether the callback succeeded.
 */
@Path("/jobs")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class JobResource {

    /**
     * Every query returns these four columns, so toJson always finds the ones it reads.
     */
    private static final String COLUMNS = "id, expiration_time, callback_endpoint, status";

    /**
     * One client per resource instance, reused for every callback.
     */
    private final HttpClient http = HttpClient.newHttpClient();

    @Inject
    PgPool pool;

    @Inject
    Vertx vertx;

    @POST
    public JsonObject schedule(JsonObject job) {
        // IllegalArgumentException is what DefaultErrorMapper answers with 400.
        if (job == null || job.getString("id") == null || job.getString("callbackEndpoint") == null) {
            throw new IllegalArgumentException("A job needs an id and a callbackEndpoint");
        }
        String expiration = job.getString("expirationTime");
        // With no expirationTime the job is due now, so its timer fires almost at once. Text that
        // OffsetDateTime.parse cannot read throws DateTimeParseException, which the mapper answers
        // with 500.
        OffsetDateTime expirationTime = expiration == null ? OffsetDateTime.now(ZoneOffset.UTC) : OffsetDateTime.parse(expiration);
        // Blocks the request thread until the insert returns. The row is stored before the timer
        // is set, so a failed insert never leaves a timer behind.
        JsonObject scheduled = toJson(pool.preparedQuery("INSERT INTO job (" + COLUMNS + ") VALUES ($1, $2, $3, 'SCHEDULED') RETURNING " + COLUMNS)
                .execute(Tuple.of(job.getString("id"), expirationTime, job.getString("callbackEndpoint")))
                .await().indefinitely());
        // A past expiration gives a negative delay, and Math.max raises it to 1 ms because Vert.x
        // timers need a positive delay. For example, an expiration one second ahead gives about
        // 1000 ms.
        long delay = Duration.between(OffsetDateTime.now(), expirationTime).toMillis();
        // The timer passes only the id, so execute works on the row as it is then and sees a
        // cancel made in the meantime.
        vertx.setTimer(Math.max(1, delay), timer -> execute(job.getString("id")));
        return scheduled;
    }

    @GET
    @Path("{id}")
    public JsonObject get(@PathParam("id") String id) {
        return toJson(pool.preparedQuery("SELECT " + COLUMNS + " FROM job WHERE id = $1").execute(Tuple.of(id))
                .await().indefinitely());
    }

    @DELETE
    @Path("{id}")
    public JsonObject cancel(@PathParam("id") String id) {
        RowSet<Row> canceled = pool.preparedQuery("UPDATE job SET status = 'CANCELED' WHERE id = $1 AND status = 'SCHEDULED' RETURNING " + COLUMNS)
                .execute(Tuple.of(id)).await().indefinitely();
        // Nothing updated means the job is missing or no longer scheduled. get then throws 404 for
        // a missing id or returns the job unchanged, so canceling twice answers with the same
        // CANCELED row.
        return canceled.size() == 0 ? get(id) : toJson(canceled);
    }

    /** Runs a job that is still scheduled: POSTs it to its callback endpoint and records the outcome. */
    void execute(String id) {
        // The conditional update is the claim: only one caller can move a row out of SCHEDULED. A
        // canceled, finished or already running job yields no rows, and execute returns.
        pool.preparedQuery("UPDATE job SET status = 'RUNNING' WHERE id = $1 AND status = 'SCHEDULED' RETURNING " + COLUMNS)
                .execute(Tuple.of(id)).subscribe().with(rows -> {
                    if (rows.size() == 0) {
                        return;
                    }
                    JsonObject job = toJson(rows);
                    HttpRequest request = HttpRequest.newBuilder(URI.create(job.getString("callbackEndpoint")))
                            .header("Content-Type", MediaType.APPLICATION_JSON)
                            .POST(HttpRequest.BodyPublishers.ofString(job.encode())).build();
                    // A failed connection or send, or any status outside 200 to 299, records
                    // ERROR; 204 gives EXECUTED and 404 gives ERROR. Checking failure first keeps
                    // response from being read when it is null.
                    http.sendAsync(request, HttpResponse.BodyHandlers.discarding()).whenComplete((response, failure) -> {
                        boolean executed = failure == null && response.statusCode() / 100 == 2;
                        // This update has no status condition and sets the final status whatever
                        // the row holds.
                        pool.preparedQuery("UPDATE job SET status = $2 WHERE id = $1")
                                .execute(Tuple.of(id, executed ? "EXECUTED" : "ERROR")).subscribe().with(done -> {
                                });
                    });
                });
    }

    /**
     * Reads only the first row. An empty result becomes NotFoundException, which is how get and
     * cancel answer 404.
     */
    private static JsonObject toJson(RowSet<Row> rows) {
        if (rows.size() == 0) {
            throw new NotFoundException("No job with this id");
        }
        Row row = rows.iterator().next();
        return new JsonObject().put("id", row.getString("id"))
                .put("expirationTime", row.getOffsetDateTime("expiration_time").toString())
                .put("callbackEndpoint", row.getString("callback_endpoint"))
                .put("status", row.getString("status"));
    }
}
