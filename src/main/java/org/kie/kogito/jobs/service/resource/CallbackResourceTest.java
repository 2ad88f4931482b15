package org.kie.kogito.jobs.service.resource;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import io.vertx.core.json.JsonObject;

/** The endpoint that receives the callbacks of jobs and answers each with the id it received. */
@Path("/callback")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class CallbackResourceTest {

    @POST
    public JsonObject callback(JsonObject job) {
        return new JsonObject().put("received", job.getString("id"));
    }
}
